/*
 * Base list fragment that repeats MYBaseFragment's secure window, status bar and page state setup,
 * and adds ad helpers. It registers itself as the scroll listener. onScrolled arms mIsShowIntersAd
 * when the first attached item's position is a multiple of 8 in a grid, or 5 in other layouts.
 * Once scrolling goes idle, onScrollStateChanged disarms the flag and tries an interstitial under
 * the list scroll switch.
 */
package com.sollalia.lib.wallpager.module.base

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galtalin.base.arch.list.BaseListFragment
import com.galtalin.base.arch.list.BaseListViewModel
import com.galtalin.base.arch.list.OnScrollRecyclerViewListener
import com.galtalin.base.ktx.toast
import com.galtalin.lib.data.constants.AhzxAdConstants
import com.galtalin.lib.module.dialog.AhzxLoadDialogKtx
import com.galtalin.lib.topon.AhzxInterstitialAdHelper
import com.galtalin.lib.topon.AhzxRewardAdHelper
import com.galtalin.lib.utils.AdOptionUtil
import com.galtalin.topon.TopOnGlobalCallBack
import com.galtalin.topon.module.common.PageState
import com.sollalia.lib.wallpager.utils.adIsShow
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * Description: Fragment基类
 */
abstract class MYBaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> :
    BaseListFragment<VB, VM, T>(), OnScrollRecyclerViewListener {

    private var mPageState = PageState.FOREGROUND
    /**
     * Set by onScrolled and cleared by onScrollStateChanged, so each arming leads to at most one
     * interstitial attempt.
     */
    private var mIsShowIntersAd: Boolean = false

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
//禁止截屏
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
// 状态栏浅色模式
        QMUIStatusBarHelper.setStatusBarLightMode(activity);

        setOnScrollRecyclerViewListener(this)
    }

    override fun onResume() {
        super.onResume()
        mPageState = PageState.FOREGROUND
    }

    override fun onPause() {
        super.onPause()
        mPageState = PageState.BACKGROUND
    }

    fun showInterstitialAd(activity: ComponentActivity, actionSwitcher: String, action: () -> Unit) {
        // When the switch is off, nothing runs, action included, so callers get no callback in
        // that case.
        if (adIsShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, actionSwitcher)) {
            AhzxInterstitialAdHelper(
                activity,
                AhzxAdConstants.AD_INTERSTITIAL_CODE,
                actionSwitcher,
                { }, {}).show(
                { action.invoke() }
            )
        }
    }

    /**
     * No switch check is made here, unlike showInterstitialAd. The result flag isReward is passed
     * straight to action.
     */
    protected fun showRewardAd(mActivity: androidx.core.app.ComponentActivity, actionSwitcher: String, action: (Boolean) -> Unit) {
        AhzxRewardAdHelper(
            mActivity,
            AhzxAdConstants.AD_REWARD_CODE,
            actionSwitcher,
            {
                // The first helper lambda opens a loading dialog that can be cancelled.
                AhzxLoadDialogKtx.run { this@MYBaseListFragment.showLoadingDialog("资源解锁中...", true) }
            }, {
                AhzxLoadDialogKtx.run { this@MYBaseListFragment.hideLoadingDialog() }
            }
        ).show({ isReward -> action.invoke(isReward) }, false, {
            // On failure the user sees a toast, and the dialog is also hidden, so it does not stay
            // open on this path.
            toast("加载资源失败，请重新尝试~")
            AhzxLoadDialogKtx.run { this@MYBaseListFragment.hideLoadingDialog() }
        })
    }


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (mIsShowIntersAd) {
                // Cleared before the ad is tried, so another attempt needs a new scroll past a
                // matching position.
                mIsShowIntersAd = false
                // This switch check goes through AdOptionUtil, and showInterstitialAd then runs
                // its own adIsShow check on the same key.
                if (AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, "inters_ad_list_scroll")) {
                    showInterstitialAd(requireActivity(), "inters_ad_list_scroll") { }
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The first attached child may be partly off screen. It is null for an empty list, and
        // then nothing happens.
        val childAt = recyclerView.getChildAt(0)
        childAt?.apply {
            val firstItemPosition = recyclerView.getChildAdapterPosition(childAt)
            if(recyclerView.layoutManager is GridLayoutManager){
                // Example: in a grid, positions 0, 8 and 16 arm the flag; in other layouts 0, 5
                // and 10 do. A position of -1 (NO_POSITION) never matches, since -1 % 8 is -1.
                if (firstItemPosition % 8 == 0 && !mIsShowIntersAd) {
                    mIsShowIntersAd = true
                }
            }else{
                if (firstItemPosition % 5 == 0 && !mIsShowIntersAd) {
                    mIsShowIntersAd = true
                }
            }

        }
    }

}
