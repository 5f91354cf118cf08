/*
 * Hosts two WallpagerListFragment pages, static first and live second, in a ViewPager tied to a
 * TabLayout. The adapter creates each page from its position and takes the page titles from
 * TITLES, so the number and order of tabs follow that array; position 0 is static and any other
 * position is live.
 */
package com.sollalia.lib.wallpager.module.wallpager

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.sollalia.lib.wallpager.data.bean.WallpagerReq
import com.sollalia.lib.wallpager.databinding.FragmentWallpagerManageBinding
import com.sollalia.lib.wallpager.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The wallpaper tab: static and live wallpapers, each a list of its own under a top tab.
 */
class WallpagerManageFragment : MYBaseFragment<FragmentWallpagerManageBinding, WallpagerManageViewModel>() {

    override val mViewModel: WallpagerManageViewModel by viewModel()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.viewPager.adapter =
            object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int = TITLES.size

                // FragmentPagerAdapter calls this only when the manager holds no fragment for the
                // position, so each page is created once while it is kept.
                override fun getItem(position: Int): Fragment =
                    WallpagerListFragment.newInstance(if (position == 0) WallpagerReq.TYPE_STATIC else WallpagerReq.TYPE_LIVE)

                override fun getPageTitle(position: Int): CharSequence = TITLES[position]
            }
        // This must come after the adapter is set, because setupWithViewPager builds the tabs from
        // the adapter's page titles.
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager)
    }

    private companion object {
        val TITLES = arrayOf("静态壁纸", "动态壁纸")
    }
}
