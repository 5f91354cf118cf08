/*
 * Loads and shows interstitial ads of the ad SDK for one activity. preLoad and show both create an
 * ATInterstitial and give it reportingListener, which forwards every SDK event to the caller's
 * listener and to TopOnLib's global callback. After a successful load the listener also triggers
 * showing, and showing waits for the owner's lifecycle.
 */
package com.galtalin.topon.module.interstitial

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.galtalin.topon.TopOnGlobalCallBack
import com.galtalin.topon.TopOnLib
import timber.log.Timber

/**
 * 插屏广告展示帮助类：广告只在页面处于 resumed 时展示，页面销毁后不再展示.
 */
class InterstitialAdHelper(
    private val mActivity: Activity,
    private val mLifecycleOwner: LifecycleOwner,
) {

    companion object {
        /**
         * 预加载插屏广告，之后同一广告位的 show 会立即展示
         */
        fun preLoad(context: Context, placementId: String) {
            // The preloaded object is not kept; only the load it starts matters. With no listener
            // and an empty onLoaded, its events reach only the global callback.
            ATInterstitial(context, placementId).apply {
                setAdListener(reportingListener(this, null) {})
            }.load()
        }

        /**
         * Passes every event on to listener and to the global callback; onLoaded runs after a
         * successful load.
         */
        private fun reportingListener(
            interstitial: ATInterstitial,
            listener: ATInterstitialListener?,
            onLoaded: () -> Unit,
        ) = object : ATInterstitialListener {
            private val type = TopOnGlobalCallBack.AdType.INTERSTITIAL

            override fun onInterstitialAdLoaded() {
                Timber.d("onInterstitialAdLoaded")
                listener?.onInterstitialAdLoaded()
                // checkAdStatus reports the ad that is now ready, and its info goes to the global
                // load callback.
                TopOnLib.globalCallBack?.adLoad(type, interstitial.checkAdStatus()?.aTTopAdInfo)
                // Runs after both reports, so showing starts only once the load has been reported.
                onLoaded()
            }

            override fun onInterstitialAdLoadFail(adError: AdError?) {
                Timber.d("onInterstitialAdLoadFail, ${adError?.fullErrorInfo}")
                listener?.onInterstitialAdLoadFail(adError)
                TopOnLib.globalCallBack?.adError(type, adError)
            }

            override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
                listener?.onInterstitialAdShow(adInfo)
                TopOnLib.globalCallBack?.adShow(type, adInfo)
            }

            override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
                listener?.onInterstitialAdClicked(adInfo)
                TopOnLib.globalCallBack?.adClick(type, adInfo)
            }

            override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
                listener?.onInterstitialAdClose(adInfo)
                TopOnLib.globalCallBack?.adClose(type, adInfo)
            }
        }
    }

    /**
     * 展示插屏广告：已加载（预加载）则直接展示，否则加载完成后展示
     * @param placementId 插屏广告位ID
     * @param listener 广告回调
     */
    fun show(placementId: String, listener: ATInterstitialListener? = null) {
        // A new object on each call; it finds a preloaded ad of the same placement through
        // isAdReady.
        val interstitial = ATInterstitial(mActivity, placementId)
        // The lambda ends in Unit so that it matches onLoaded's () -> Unit instead of returning
        // the Job.
        val showWhenResumed = {
            // Waits until the owner is resumed, and is cancelled if it is destroyed first.
            mLifecycleOwner.lifecycleScope.launchWhenResumed { interstitial.show(mActivity) }
            Unit
        }
        // The listener is set before any load starts, so the load callback cannot be missed.
        interstitial.setAdListener(reportingListener(interstitial, listener, showWhenResumed))
        if (interstitial.isAdReady) showWhenResumed() else interstitial.load()
    }
}
