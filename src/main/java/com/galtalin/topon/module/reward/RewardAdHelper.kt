/*
 * Wraps the SDK's auto-loading rewarded video API for one page. autoShow registers placement IDs
 * for background loading. If the ad is already ready, it is shown once the lifecycle owner is
 * resumed; otherwise the placement is recorded so the load callback shows it when it arrives.
 * autoShow and that callback share three pieces of state: the waiting placement ID, mNeedShow, and
 * the preload flag, which blocks every show. Playback events pass through a proxy that forwards
 * them to the caller's listener and the library's global callback, and ON_DESTROY removes every
 * registered placement from auto-loading.
 */
package com.galtalin.topon.module.reward

import android.app.Activity
import androidx.core.app.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.galtalin.topon.TopOnGlobalCallBack
import com.galtalin.topon.TopOnLib
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 激励视频广告展示帮助类，内部会自动加载激励视频广告资源，当页面销毁时会自动销毁对应的资源.
 */
class RewardAdHelper(
    private val mActivity: Activity,
    private val mLifecycleOwner: LifecycleOwner,
    @Transient private val mATRewardVideoAutoEventListener: SimpleATRewardVideoAutoEventListener? = null
) {
    /**
     * Uses the activity both to show ads and as the lifecycle owner whose destruction triggers
     * release.
     */
    constructor(activity: ComponentActivity, listener: SimpleATRewardVideoAutoEventListener) : this(activity, activity, listener)

    companion object {
        // The helper has no event listener here, and mIsPreLoad is set before autoShow runs, so
        // neither the ready branch nor the load callback will show an ad.
        fun preLoad(activity: ComponentActivity, placementId: String /*广告id*/) {
            RewardAdHelper(activity, activity).apply {
                mIsPreLoad = true
            }.autoShow(placementId)
        }
    }

    init {
        // Only ON_DESTROY is handled; it stops auto-loading for every placement this helper
        // registered.
        mLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    release()
                }
            }
        })
    }

    /**
     * 是否只是预加载
     * ps 预加载前不能调用 autoShow 否则会走到展示逻辑
     */
    private var mIsPreLoad = false

    /**
     * 激励视频加载成功后是否需要立即展示，默认false
     */
    @Transient
    private var mNeedShow = false

    /**
     * 等待展示的激励广告位ID
     */
    private var mNeedShowPlacementId: String? = null

    /**
     * 获取激励视频使用主动请求的方式，返回使用广告和错误回调
     * @param placementId 激励广告位ID
     * @param listener 加载回调
     */
    fun autoShow(placementId: String, listener: ATRewardVideoAutoLoadListener? = null) {
        // An empty set means this helper has not started the SDK auto-loader, or everything was
        // removed, so init runs with this placement. The load listener captured here is the one
        // passed on this call; listeners from later calls only get the ready-from-cache
        // notification.
        if (mAutoLoadRewardAdPlacementIdSet.isEmpty()) {
            mAutoLoadRewardAdPlacementIdSet.add(placementId)
            ATRewardVideoAutoAd.init(
                mActivity,
                arrayOf(placementId),
                object : ATRewardVideoAutoLoadListener {
                    override fun onRewardVideoAutoLoadFail(placementId: String?, adError: AdError?) {
                        Timber.d("onRewardVideoAutoLoadFail, placementId: $placementId, adError: ${adError?.fullErrorInfo}")
                        listener?.onRewardVideoAutoLoadFail(placementId, adError)
                        TopOnLib.globalCallBack?.adError(TopOnGlobalCallBack.AdType.REWARD, adError)
                    }

                    override fun onRewardVideoAutoLoaded(placementId: String?) {
                        Timber.d("onRewardVideoAutoLoaded, placementId: $placementId")
                        // Shows the loaded placement only when a show request was waiting for it,
                        // and never in preload mode.
                        if (!mIsPreLoad && mNeedShow && placementId == mNeedShowPlacementId) {
                            mLifecycleOwner.lifecycleScope.launch {
                                autoShowOnRewardVideoLoaded(placementId)
                            }
                        }
                        // Reset after the waited-for placement's load so automatic reloads after a
                        // show do not trigger another show.
                        if (placementId == mNeedShowPlacementId) mNeedShow = false
                        listener?.onRewardVideoAutoLoaded(placementId)
                        // Reports the load globally with the top ad info from the placement's
                        // current status, which can be null.
                        TopOnLib.globalCallBack?.adLoad(TopOnGlobalCallBack.AdType.REWARD, ATRewardVideoAutoAd.checkAdStatus(placementId)?.aTTopAdInfo)
                    }
                }
            )
        }
        // Further placements join the running auto-loader once each; the set keeps a repeated ID
        // from being added again.
        if (!mAutoLoadRewardAdPlacementIdSet.contains(placementId)) {
            mAutoLoadRewardAdPlacementIdSet.add(placementId)
            ATRewardVideoAutoAd.addPlacementId(placementId)
        }
        mNeedShowPlacementId = placementId
        // Example: a first call with nothing cached sets mNeedShow true, and the matching
        // onRewardVideoAutoLoaded later shows the ad. If the ad is already ready, mNeedShow is
        // false and the ad is shown below.
        mNeedShow = !ATRewardVideoAutoAd.isAdReady(placementId)
        if (!mNeedShow) {
            // The listener receives the literal "cache" instead of the placement ID when the ad
            // was already loaded.
            listener?.onRewardVideoAutoLoaded("cache")
            if (!mIsPreLoad) {
                mLifecycleOwner.lifecycleScope.launch {
                    // Defers the show until the owner reaches RESUMED, so an ad that is ready
                    // while the page is in the background is shown on return.
                    mLifecycleOwner.lifecycleScope.launchWhenResumed {
                        autoShowWhenResumed(placementId)
                    }
                }
            }
        }
    }

    // 激励视频监听的代理，用于触发外部传入的 listener
    private val mProxyATRewardVideoAutoEventListener: ATRewardVideoAutoEventListener = object : ATRewardVideoAutoEventListener() {
        override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayStart(adInfo)
            TopOnLib.globalCallBack?.adVideoStart(TopOnGlobalCallBack.AdType.REWARD, adInfo)
        }

        override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayEnd(adInfo)
            // The global end callback gets true here for normal completion and false from
            // onRewardedVideoAdPlayFailed.
            TopOnLib.globalCallBack?.adVideoEnd(TopOnGlobalCallBack.AdType.REWARD, adInfo, true)
        }

        override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayFailed(adError, adInfo)
            TopOnLib.globalCallBack?.adVideoEnd(TopOnGlobalCallBack.AdType.REWARD, adInfo, false)
        }

        override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdClosed(adInfo)
            TopOnLib.globalCallBack?.adClose(TopOnGlobalCallBack.AdType.REWARD, adInfo)
        }

        override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayClicked(adInfo)
            TopOnLib.globalCallBack?.adClick(TopOnGlobalCallBack.AdType.REWARD, adInfo)
        }

        override fun onReward(adInfo: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onReward(adInfo)
            TopOnLib.globalCallBack?.adReward(adInfo)
        }
    }

    /**
     * 当广告加载完成后，立即展示广告
     * @param placementId 广告ID
     */
    private fun autoShowOnRewardVideoLoaded(placementId: String?) {
        ATRewardVideoAutoAd.show(mActivity, placementId, mProxyATRewardVideoAutoEventListener)
    }

    /**
     * 当广告加载完成时，恢复页面后展示广告
     * @param placementId 广告ID
     */
    private fun autoShowWhenResumed(placementId: String?) {
        ATRewardVideoAutoAd.show(mActivity, placementId, mProxyATRewardVideoAutoEventListener)
    }

    /**
     * 自动加载广告ID缓存集合
     */
    private val mAutoLoadRewardAdPlacementIdSet: MutableSet<String> = mutableSetOf()

    /** Stops showing and auto-loading the placement (e.g. after its load failed). */
    fun removeAutoShow(placementId: String) {
        // Clearing mNeedShow keeps a pending load callback from showing. If the set ends up empty,
        // the next autoShow runs init again.
        mNeedShow = false
        if (mAutoLoadRewardAdPlacementIdSet.remove(placementId)) ATRewardVideoAutoAd.removePlacementId(placementId)
    }

    /**
     * 当页面销毁时会自动移除对应的广告资源
     */
    private fun release() {
        // Removes each registered placement from the SDK auto-loader and then empties the set, so
        // any later autoShow on this helper would start again with init.
        for (placementId in mAutoLoadRewardAdPlacementIdSet) {
            ATRewardVideoAutoAd.removePlacementId(placementId)
        }
        mAutoLoadRewardAdPlacementIdSet.clear()
    }

}
