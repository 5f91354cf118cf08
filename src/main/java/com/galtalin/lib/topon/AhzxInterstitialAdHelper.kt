/*
 * Puts the backend's ad switch and the caller's loading indicator in front of
 * InterstitialAdHelper. When the switch is off, show calls action at once. Otherwise it starts the
 * loading action, shows the ad for mAdPlacementId and ends with action once the ad closes or fails
 * to load. The finish action runs as soon as the ad shows or fails.
 */
package com.galtalin.lib.topon

import androidx.core.app.ComponentActivity

import com.galtalin.lib.utils.AdOptionUtil
import com.galtalin.topon.TopOnGlobalCallBack
import com.galtalin.topon.module.interstitial.InterstitialAdHelper
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialListener

import timber.log.Timber

class AhzxInterstitialAdHelper(
    private val mActivity: ComponentActivity,
    private val mAdPlacementId: String,
    private val mAdSwitcher: String?,
    private val mStartLoadingAction: (() -> Unit)?,
    private val mFinishLoadingAction: (() -> Unit)?
) {
    /**
     * Built on first use, so no InterstitialAdHelper exists until show is called.
     */
    private val mInterstitialAdHelper: InterstitialAdHelper by lazy {
        // The activity is both the ad's host and the lifecycle that decides when the ad may
        // appear.
        InterstitialAdHelper(mActivity, mActivity)
    }

    /**
     * 显示插屏广告
     * @param action 插屏广告关闭后，广告关闭（开关关）或加载失败时触发的回调
     * @param failAction 插屏广告加载失败时（在 action 之前）触发的回调
     */
    fun show(action: () -> Unit, failAction: (() -> Unit)? = null) {
        // A null switcher always shows the ad; otherwise the switch for the interstitial type decides.
        if (mAdSwitcher != null &&
            !AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, mAdSwitcher)
        ) {
            action()
            return
        }
        mStartLoadingAction?.invoke()
        // Each call starts a new load-or-show cycle, so two calls can each end in their own
        // action.
        mInterstitialAdHelper.show(mAdPlacementId, object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
                Timber.e("AhzxInterstitialAdHelper onInterstitialAdLoaded")
            }

            // On failure the indicator ends first, then failAction runs, then action. A caller's
            // failure handling therefore runs with the loading UI already gone.
            override fun onInterstitialAdLoadFail(adError: AdError?) {
                Timber.e("AhzxInterstitialAdHelper onInterstitialAdLoadFail")
                mFinishLoadingAction?.invoke()
                failAction?.invoke()
                action()
            }

            override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
                mFinishLoadingAction?.invoke()
            }

            override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
            }

            override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
                Timber.e("AhzxInterstitialAdHelper onInterstitialAdClose")
                action()
            }
        })
    }
}
