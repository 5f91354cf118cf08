/*
 * Hosts two bill pages in a ViewPager linked to a TabLayout. The adapter's fixed titles give both
 * the page count and the tab labels, and each page is a LookBillDetailFragment built for its
 * position.
 */
package com.galtalin.lib.module.mine.about.bill

import android.os.Bundle
import androidx.fragment.app.FragmentPagerAdapter
import com.galtalin.base.arch.BaseVMFragment
import com.galtalin.base.util.IntentStarter
import com.galtalin.lib.databinding.FragmentLookBillManageBinding
import com.galtalin.lib.module.mine.about.bill.detail.LookBillDetailFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Look bill: tabs over the WeChat (index 0) and Alipay (index 1) bill pictures. */
internal class LookBillManageFragment : BaseVMFragment<FragmentLookBillManageBinding, LookBillManageViewModel>() {
    companion object {
        /**
         * The order here is the page order; getCount and getPageTitle both read this array.
         */
        private val TITLES = arrayOf("微信账单", "支付宝账单")

        fun start(any: Any) {
            IntentStarter.create(any).startFragment(LookBillManageFragment::class.java)
        }
    }

    override val mViewModel: LookBillManageViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The layout's binding expressions reach the fragment and view model through these, and
        // the lifecycle owner lets them follow LiveData.
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        mToolBar?.title = "查看账单"
        mViewBinding.viewPager.adapter =
            object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = TITLES.size

                override fun getItem(position: Int) = LookBillDetailFragment.getInstance(childFragmentManager, position)

                override fun getPageTitle(position: Int) = TITLES[position]
            }
        mViewBinding.tabTopLayout.setupWithViewPager(mViewBinding.viewPager)
    }
}
