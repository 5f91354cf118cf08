/*
 * Preloads and shows splash ads and reports their events to TopOnLib's global callback. A preload
 * parks its ATSplashAd in mPreLoadAdMap. show takes that ad out or builds a new one, puts in its
 * own listener, and then shows it, loads it or waits for it. A closed flag per call and a
 * main-thread timer make onClose fire at most once, whichever of failure, dismissal or timeout
 * comes first.
 */
package com.galtalin.topon.module.splash

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdListener
import com.galtalin.topon.TopOnGlobalCallBack
import com.galtalin.topon.TopOnLib
import timber.log.Timber

/**
 * 开屏广告帮助类：预加载和展示
 */
object SplashAdHelper {
    /** Preloaded splash ads by placement id, until shown or failed. */
    private val mPreLoadAdMap = mutableMapOf<String, ATSplashAd>()

    /**
     * 预加载开屏广告，之后同一广告位的 show 会立即展示.
     * @param adType the slot the preloaded ad is for; a cold launch preloads its second splash
     */
    fun preLoad(
        application: Application,
        placementId: String,
        fetchAdTimeout: Int,
        adType: TopOnGlobalCallBack.AdType = TopOnGlobalCallBack.AdType.SPLASH_2,
    ) {
        // A second preload for a placement still waiting is ignored. A failed preload removes
        // itself, so the placement can be preloaded again.
        if (mPreLoadAdMap.containsKey(placementId)) return
        val splashAd = ATSplashAd(application, placementId, null, fetchAdTimeout)
        splashAd.setAdListener(reportingListener(splashAd, adType, onLoaded = {}, onFail = {
            mPreLoadAdMap.remove(placementId)
        }))
        // The ad is stored before loadAd, so even a failure reported during loadAd finds the entry
        // to remove.
        mPreLoadAdMap[placementId] = splashAd
        splashAd.loadAd()
    }

    /**
     * 展示开屏广告（已预加载则直接展示）
     * @param container 广告展示的容器
     * @param fetchAdTimeout 加载超时（毫秒），超时未展示则视为关闭
     * @param onShow 广告展示
     * @param onClose 广告关闭、加载失败或超时，只回调一次
     */
    fun show(
        activity: Activity,
        container: ViewGroup,
        placementId: String,
        adType: TopOnGlobalCallBack.AdType = TopOnGlobalCallBack.AdType.SPLASH_1,
        fetchAdTimeout: Int = 5000,
        onShow: (ATAdInfo?) -> Unit = {},
        onClose: () -> Unit,
    ) {
        var shown = false
        var closed = false
        val close = {
            if (!closed) {
                closed = true
                onClose()
            }
        }
        // Removing the ad means each preload serves one show; later shows build their own ad.
        val preLoaded = mPreLoadAdMap.remove(placementId)
        val splashAd = preLoaded ?: ATSplashAd(activity, placementId, null, fetchAdTimeout)
        val listener = reportingListener(splashAd, adType, onLoaded = {
            if (!closed && !activity.isFinishing) splashAd.show(activity, container)
        }, onFail = close, onShow = {
            shown = true
            onShow(it)
        }, onDismiss = close)
        // This replaces the preload's listener, so from here on events are reported under this
        // call's adType instead of the preload's.
        splashAd.setAdListener(listener)
        when {
            splashAd.isAdReady -> splashAd.show(activity, container)
            // A preload still on its way shows once it loaded.
            preLoaded == null -> splashAd.loadAd()
        }
        // With the default 5000 ms, an ad that loads at 6 s finds closed set and is never shown.
        // An ad shown at 3 s leaves the timer idle, and onClose waits for the dismissal. The timer
        // uses this call's timeout even for a preloaded ad.
        Handler(Looper.getMainLooper()).postDelayed({ if (!shown) close() }, fetchAdTimeout.toLong())
    }

    private fun reportingListener(
        splashAd: ATSplashAd,
        adType: TopOnGlobalCallBack.AdType,
        onLoaded: () -> Unit,
        onFail: () -> Unit,
        onShow: (ATAdInfo?) -> Unit = {},
        onDismiss: () -> Unit = {},
    ) = object : ATSplashAdListener {
        override fun onAdLoaded(isTimeout: Boolean) {
            Timber.d("splash onAdLoaded, isTimeout: $isTimeout")
            TopOnLib.globalCallBack?.adLoad(adType, splashAd.checkAdStatus()?.aTTopAdInfo)
            onLoaded()
        }

        override fun onNoAdError(adError: AdError?) {
            Timber.d("splash onNoAdError, ${adError?.fullErrorInfo}")
            TopOnLib.globalCallBack?.adError(adType, adError)
            onFail()
        }

        override fun onAdShow(adInfo: ATAdInfo?) {
            TopOnLib.globalCallBack?.adShow(adType, adInfo)
            onShow(adInfo)
        }

        override fun onAdClick(adInfo: ATAdInfo?) {
            TopOnLib.globalCallBack?.adClick(adType, adInfo)
        }

        override fun onAdDismiss(adInfo: ATAdInfo?) {
            TopOnLib.globalCallBack?.adClose(adType, adInfo)
            onDismiss()
        }
    }
}
