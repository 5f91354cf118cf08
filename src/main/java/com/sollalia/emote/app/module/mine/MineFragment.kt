/*
 * Builds the Mine screen: it binds itself and its injected view model into the layout, then either
 * fills the ad container with a native ad or hides it, depending on an ad-option check. The base
 * class asks it for the app version row and for how to open the VIP screen, which it answers from
 * the binding and by starting VipFragment.
 */
package com.sollalia.emote.app.module.mine

import android.os.Bundle
import android.view.View
import com.galtalin.lib.utils.AdOptionUtil
import com.galtalin.lib.widget.SettingItem
import com.galtalin.topon.TopOnGlobalCallBack
import com.galtalin.topon.module.native_.NativeAdHelper
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import com.sollalia.emote.app.databinding.FragmentMineBinding
import com.sollalia.emote.app.module.base.MYBaseMineFragment
import com.sollalia.emote.app.module.mine.vip.VipFragment
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class MineFragment : MYBaseMineFragment<FragmentMineBinding, MineViewModel>() {
    override val mViewModel: MineViewModel by viewModel()

    /**
     * Lazy, so the activity is only required once an ad is actually requested.
     */
    private val mNativeAdHelper by lazy { NativeAdHelper(requireActivity(), this) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Data binding needs a lifecycle owner so LiveData used in the layout updates while this
        // fragment is active.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel

        showNativeAd()
    }

    /**
     * 显示原生广告
     */
    private fun showNativeAd() {
        // Both branches set the container's visibility, so the layout's default visibility never
        // decides it.
        if (AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.NATIVE, "native_ad_mine")) {
            mViewBinding.mineAdContainer.visibility = View.VISIBLE

            // The ad width is the screen width less 30 dp; for example, a 1080 px screen at 3x
            // density gives 1080 - 90 = 990 px.
            mNativeAdHelper.show("b6670389a34a1d", mViewBinding.mineAdContainer
                , QMUIDisplayHelper.getScreenWidth(requireContext()) - QMUIDisplayHelper.dp2px(requireContext(), 30)
                , listener = object : ATNativeNetworkListener {
                    override fun onNativeAdLoaded() {
                    }

                    override fun onNativeAdLoadFail(adError: AdError?) {
                    }
                })
        } else {
            mViewBinding.mineAdContainer.visibility = View.GONE
        }
    }

    override fun getVersionSettingItem(): SettingItem? {
        return mViewBinding.layoutAppVersion
    }

    override fun gotoBuyVip() {
        VipFragment.start(this)
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }
}
