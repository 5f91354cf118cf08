/*
 * Loads native ads from the ad SDK, renders them into a container the caller supplies, and ties
 * their lifetime to an Android lifecycle. A lifecycle observer is registered at construction. Each
 * show call sizes and sends one request. On load, it renders either the express template or the
 * caller's self-render view, routes ad events to the global callback and keeps the ad in a list.
 * Resume and pause events go to every ad in that list, and destroy also empties it.
 */
package com.galtalin.topon.module.native_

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

class NativeAdHelper(
    private val mActivity: Activity,
    private val mLifecycleOwner: LifecycleOwner,
) {
    /**
     * Holds the ads that show has rendered and that have not been closed or released; the
     * lifecycle handlers act only on ads in this list.
     */
    private val mNativeAdList = mutableListOf<NativeAd>()

    init {
        // Registered in init, so the observer is active from construction; ON_DESTROY releases
        // whatever ads are held at that moment.
        mLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        resume()
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        pause()
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        release()
                    }

                    else -> {}
                }
            }

        })
    }

    /** 原生广告
     * @param selfRenderView 自渲染广告view
     * @param width 宽度，不传则为屏幕宽度
     * @param height 高，不传则为宽度的一半
     * */
    fun show(
        placementId: String,
        atNativeAdView: ATNativeAdView,
        width: Int? = null,
        height: Int? = null,
        selfRenderView: View? = null,
        listener: ATNativeNetworkListener? = null,
    ) {
        // Declared before assignment so the load callback can read its nativeAd; that callback can
        // only run after makeAdRequest, which comes after the assignment.
        var atNative: ATNative? = null
        atNative = ATNative(mActivity, placementId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                Timber.d("onNativeAdLoaded")
                listener?.onNativeAdLoaded()
                //广告信息
                val nativeAd = atNative?.nativeAd
                // adLoad is reported before the null check, so it fires with null info when no ad
                // object is available.
                TopOnLib.globalCallBack?.adLoad(TopOnGlobalCallBack.AdType.NATIVE, nativeAd?.adInfo)
                if (nativeAd == null) return
                // Express ads render without a self-render view; a non-express ad renders only
                // when selfRenderView is given, and prepare still runs on the container either
                // way.
                if (nativeAd.isNativeExpress) {
                    nativeAd.setDislikeCallbackListener(object : ATNativeDislikeListener() {
                        override fun onAdCloseButtonClick(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                            (view?.parent as? ViewGroup)?.removeView(view)
                            // A closed express ad is destroyed and leaves the list, so later
                            // resume, pause and release calls no longer reach it.
                            nativeAd.destory()
                            mNativeAdList.remove(nativeAd)
                        }
                    })
                    nativeAd.renderAdContainer(atNativeAdView, null)
                } else if (selfRenderView != null) {
                    nativeAd.renderAdContainer(atNativeAdView, selfRenderView)
                }

                nativeAd.prepare(atNativeAdView, ATNativePrepareExInfo())
                nativeAd.setNativeEventListener(object : ATNativeEventListener {
                    override fun onAdImpressed(
                        view: ATNativeAdView?,
                        adInfo: ATAdInfo?
                    ) {
                        TopOnLib.globalCallBack?.adShow(
                            TopOnGlobalCallBack.AdType.NATIVE,
                            adInfo
                        )
                    }

                    override fun onAdClicked(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                        TopOnLib.globalCallBack?.adClick(
                            TopOnGlobalCallBack.AdType.NATIVE,
                            adInfo
                        )
                    }


                    override fun onAdVideoStart(view: ATNativeAdView?) {
                        TopOnLib.globalCallBack?.adVideoStart(
                            TopOnGlobalCallBack.AdType.NATIVE,
                            nativeAd.adInfo
                        )
                    }

                    override fun onAdVideoEnd(view: ATNativeAdView?) {
                        TopOnLib.globalCallBack?.adVideoEnd(
                            TopOnGlobalCallBack.AdType.NATIVE,
                            nativeAd.adInfo,
                            true,
                        )
                    }

                    override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {

                    }
                })
                // Added last, so a load whose nativeAd is null never enters the list.
                mNativeAdList.add(nativeAd)
            }

            // A failure is passed to the caller's listener and the global callback, and nothing is
            // added to the list.
            override fun onNativeAdLoadFail(adError: AdError?) {
                Timber.d("onNativeAdLoadFail, adError: ${adError?.fullErrorInfo}")
                listener?.onNativeAdLoadFail(adError)
                TopOnLib.globalCallBack?.adError(TopOnGlobalCallBack.AdType.NATIVE, adError)
            }

        })
        // With neither size given on a 1080-pixel-wide screen, w is 1080 and h is 540; a given
        // height is used as is even when width defaults.
        val w = width ?: mActivity.resources.displayMetrics.widthPixels
        val h = height ?: (w / 2)
        val map = mapOf(
            "key_width" to w,
            "key_height" to h,
            "gdtad_height" to ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // Sizes reach the SDK as local extras; "gdtad_height" is WRAP_CONTENT no matter what h is.
        atNative?.setLocalExtra(map)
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
     * Destroys every held ad and then clears the list, so a second release finds nothing to
     * destroy.
     */
    private fun release() {
        mNativeAdList.forEach {
            it.destory()
        }
        mNativeAdList.clear()
    }
}
