/*
 * Loads a native ad for a placement into a caller-supplied container view, sends its load,
 * impression, click and video events to the library-wide callback, and ties each loaded ad's
 * lifetime to a lifecycle owner. The show method builds a load listener, creates the loader, sets
 * size extras and starts the request. When a load succeeds, the listener renders and prepares the
 * ad, attaches an event listener and records the ad in a shared list. The lifecycle observer then
 * resumes, pauses or destroys every recorded ad, and a close-button click removes one ad early.
 */
package com.caldedex.topon.module.native_

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.galtalin.topon.TopOnGlobalCallBack
import com.galtalin.topon.TopOnLib
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.NativeAd
import timber.log.Timber

class NativeAdHelper(private val mActivity: Activity, private val mLifecycleOwner: LifecycleOwner) {

    /**
     * Holds ads that have loaded. Load callbacks add to it, the close button removes from it, and
     * the lifecycle hooks iterate over it. Each successful load from show adds one entry.
     */
    private val mNativeAdList = mutableListOf<NativeAd>()

    init {
        // This is registered once, when the helper is constructed. ON_DESTROY maps to release, so
        // every tracked ad is destroyed along with the owner.
        mLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> resume()
                Lifecycle.Event.ON_PAUSE -> pause()
                Lifecycle.Event.ON_DESTROY -> release()
                else -> {}
            }
        })
    }

    /**
     * @param placementId 广告ID
     * @param atNativeAdView 广告渲染View
     * @param width 空默认屏幕宽度
     * @param height 空默认宽度 / 2
     */
    fun show(
        placementId: String,
        atNativeAdView: ATNativeAdView,
        width: Int? = null,
        height: Int? = null,
        selfRenderView: View? = null,
        aTNativeNetworkListener: ATNativeNetworkListener? = null
    ) {
        // This is declared before the listener, which reads it only when a callback fires. By then
        // the assignment below has run.
        var atNative: ATNative? = null

        val adListener = object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                Timber.d("onNativeAdLoaded")
                aTNativeNetworkListener?.onNativeAdLoaded()
                // If no ad is available, adLoad still fires with null info, but nothing is
                // rendered or tracked.
                val nativeAd = atNative?.nativeAd
                TopOnLib.globalCallBack?.adLoad(TopOnGlobalCallBack.AdType.NATIVE, nativeAd?.adInfo)
                nativeAd?.let {
                    // Express ads render without a self-render view and get a close-button
                    // listener. Other ads are rendered only when selfRenderView was passed, but
                    // prepare still runs for them either way.
                    if (it.isNativeExpress) {
                        it.setDislikeCallbackListener(object : ATNativeDislikeListener() {
                            override fun onAdCloseButtonClick(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                                (view?.parent as? ViewGroup)?.removeView(view)
                                // A closed ad is destroyed and leaves the list, so later
                                // lifecycle events skip it.
                                it.destory()
                                mNativeAdList.remove(it)
                            }
                        })
                        it.renderAdContainer(atNativeAdView, null)
                    } else {
                        selfRenderView?.let { selfRenderView ->
                            it.renderAdContainer(atNativeAdView, selfRenderView)
                        }
                    }
                    it.prepare(atNativeAdView, ATNativePrepareExInfo())
                    it.setNativeEventListener(object : ATNativeEventListener {
                        override fun onAdImpressed(adView: ATNativeAdView?, adInfo: ATAdInfo?) {
                            TopOnLib.globalCallBack?.adShow(
                                TopOnGlobalCallBack.AdType.NATIVE,
                                adInfo
                            )
                        }

                        override fun onAdClicked(adView: ATNativeAdView?, adInfo: ATAdInfo?) {
                            TopOnLib.globalCallBack?.adClick(
                                TopOnGlobalCallBack.AdType.NATIVE,
                                adInfo
                            )
                        }

                        override fun onAdVideoStart(adView: ATNativeAdView?) {
                            TopOnLib.globalCallBack?.adVideoStart(
                                TopOnGlobalCallBack.AdType.NATIVE,
                                it.adInfo
                            )
                        }

                        override fun onAdVideoEnd(adView: ATNativeAdView?) {
                            // Reports the video as fully played (true) every time, whatever
                            // actually happened.
                            TopOnLib.globalCallBack?.adVideoEnd(
                                TopOnGlobalCallBack.AdType.NATIVE,
                                it.adInfo,
                                true
                            )
                        }

                        override fun onAdVideoProgress(adView: ATNativeAdView?, progress: Int) {
                        }
                    })
                    // The ad is added only after its listeners are attached, so lifecycle events
                    // reach only ads that have loaded.
                    mNativeAdList.add(it)
                }

            }

            override fun onNativeAdLoadFail(adError: AdError?) {
                Timber.d("onNativeAdLoadFail, adError: ${adError?.fullErrorInfo}")
                aTNativeNetworkListener?.onNativeAdLoadFail(adError)
                TopOnLib.globalCallBack?.adError(TopOnGlobalCallBack.AdType.NATIVE, adError)
            }
        }

        atNative = ATNative(mActivity, placementId, adListener)
        // Width defaults to the screen width. Height defaults to half the width, so a 1080 px
        // screen with no height passed gives 540.
        val width = width ?: mActivity.resources.displayMetrics.widthPixels
        val map = mapOf(
            "key_width" to width,
            "key_height" to (height ?: (width / 2)),
            "gdtad_height" to ViewGroup.LayoutParams.WRAP_CONTENT
        )

        atNative?.setLocalExtra(map)
        // The request completes later, and its result arrives through adListener.
        atNative?.makeAdRequest()


    }

    private fun resume() {
        mNativeAdList.forEach {
            it.onResume()
        }
    }

    private fun pause() {
        mNativeAdList.forEach {
            it.onPause()
        }
    }

    /**
     * Destroys every tracked ad and then clears the list, so any later resume or pause reaches no
     * ads.
     */
    private fun release() {
        mNativeAdList.forEach {
            it.destory()
        }
        mNativeAdList.clear()
    }

}
