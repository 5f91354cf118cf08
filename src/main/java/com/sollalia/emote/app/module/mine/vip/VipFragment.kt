/*
 * Builds the VIP purchase screen on a shared base fragment, answering its hooks with this layout's
 * views, item layout, colour, protocol link and grid spacing. Once created, it makes the status
 * bar translucent, registers with the view model, binds the layout, starts the pay-button
 * animation and fills a three-column benefits grid from the view model. Going back posts a
 * ResourceUnlockEvent before finishing the activity.
 */
package com.sollalia.emote.app.module.mine.vip

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtalin.base.arch.list.adapter.CommonAdapter
import com.galtalin.base.util.IntentStarter
import com.galtalin.base.widget.GridSpacingItemDecoration
import com.galtalin.lib.module.mine.vip.AhzxVipFragment
import com.sollalia.emote.app.BR
import com.sollalia.emote.app.R
import com.sollalia.emote.app.common.ListHelper
import com.sollalia.emote.app.data.bean.EquityBean
import com.sollalia.emote.app.data.event.ResourceUnlockEvent
import com.sollalia.emote.app.databinding.FragmentVipBinding
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class VipFragment : AhzxVipFragment<FragmentVipBinding, VipViewModel>(), VipViewModel.ViewModelAction {
    override fun getProtocolTextView(): TextView = mViewBinding.tvPrivacy

    override fun getVipGoodRecyclerView(): RecyclerView = mViewBinding.priceRecyclerView

    override fun getGoodItemLayoutId(): Int? = R.layout.item_good

    override fun getGoodItemBrId(): Int? = BR.viewModel

    override fun getVipProtocolColor(): Int = resources.getColor(R.color.pink_ff5693)

    override fun getVipProtocolUrl(): String = "https://api.vendor.example/links/10/member/61.html"

    override fun addItemDecoration(vipGoodRecyclerView: RecyclerView) {
        // Three is passed as the column count with 15 dp gaps; keep it equal to the price list's
        // span count or the gaps fall in the wrong places.
        vipGoodRecyclerView.addItemDecoration(GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(requireContext(), 15), false))
    }

    companion object {
        /**
         * Takes any caller that IntentStarter.create accepts; MineFragment passes itself.
         */
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(VipFragment::class.java)
        }
    }

    override val mViewModel: VipViewModel by viewModel()

    override fun isSupportToolbar(): Boolean = false

    private var mAnimation: Animation? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        QMUIStatusBarHelper.translucent(requireActivity())

        mViewModel.setViewModelAction(this@VipFragment)

        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this

        mAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.vip_pay)

        // Assigning the animation only attaches it to the button; the start() call below is what
        // makes it run on the next draw.
        mViewBinding.btnPay.animation = mAnimation
        mAnimation?.start()

        initEquity()
    }

    override fun onToolbarBackPress() {
        // Posted before finishing, so subscribers hear of it while this screen is still closing.
        EventBus.getDefault().post(ResourceUnlockEvent())
        activity?.finish()
    }

    /**
     * 初始化VIP权益列表
     */
    private fun initEquity() {
        // Three columns lay the six benefits out as two rows.
        mViewBinding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        // Each cell binds its EquityBean into item_vip_equity through the viewModel binding
        // variable.
        mViewBinding.recyclerView.adapter = object : CommonAdapter<EquityBean>(ListHelper.getSimpleItemCallback(), BR.viewModel) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_vip_equity
            }
        }

        // The adapter property is typed as a general RecyclerView adapter, so it is cast back to
        // reach submitList.
        @Suppress("UNCHECKED_CAST")
        (mViewBinding.recyclerView.adapter as CommonAdapter<EquityBean>).submitList(mViewModel.getEquityData())
    }
}
