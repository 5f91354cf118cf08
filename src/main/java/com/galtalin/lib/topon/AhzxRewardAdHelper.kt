/*
 * Shows a TopOn rewarded video ad and reports through one callback whether the user earned the
 * reward. show resets the state, checks the ad switch, and starts auto-show. The lazily built
 * RewardAdHelper listener then records a reward, and delivers the result when the ad closes. The
 * two fields mRewarded and mSuccessAction carry state from show to the listener callbacks, so show
 * must run before any ad event. Load failures either count as success, call failAction, or do
 * nothing, depending on the arguments.
 */
package com.galtalin.lib.topon

import androidx.core.app.ComponentActivity

import com.galtalin.lib.utils.AdOptionUtil
import com.galtalin.topon.TopOnGlobalCallBack
import com.galtalin.topon.module.reward.RewardAdHelper
import com.galtalin.topon.module.reward.SimpleATRewardVideoAutoEventListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener

import timber.log.Timber

class AhzxRewardAdHelper(
    private val mActivity: ComponentActivity,
    private val mAdPlacementId: String,
    private val mAdSwitcher: String?,
    private val mStartLoadingAction: (() -> Unit)?,
    private val mFinishLoadingAction: (() -> Unit)?
) {
    /**
     * The helper and its listener are built once, on first show, and reused for every later show
     * of this instance.
     */
    private val mRewardAdHelper: RewardAdHelper by lazy {
        val listener = object : SimpleATRewardVideoAutoEventListener() {
            override fun onReward(adInfo: ATAdInfo) {
                Timber.e("AhzxRewardAdHelper onReward")
                super.onReward(adInfo)
                mFinishLoadingAction?.invoke()
                // The reward event comes before the close event, so the close handler sees this
                // flag; if the ad closes unrewarded, the flag stays false.
                mRewarded = true
            }

            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo) {
                super.onRewardedVideoAdClosed(adInfo)
                Timber.e("AhzxRewardAdHelper onRewardedVideoAdClosed")
                mSuccessAction?.invoke(mRewarded)
                // Clearing the action means a second close event cannot report the same show
                // twice.
                mSuccessAction = null
            }

            override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo) {
                super.onRewardedVideoAdPlayStart(adInfo)
                Timber.e("AhzxRewardAdHelper onRewardedVideoAdPlayStart")
                // Play start hides the loading indicator even if the auto-loaded callback did not
                // fire.
                mFinishLoadingAction?.invoke()
            }

        }

        RewardAdHelper(
            mActivity,
            listener,
        )
    }

    //是否获得奖励
    private var mRewarded = false

    //激励广告播完，或者加载失败触发的回调
    private var mSuccessAction: ((Boolean) -> Unit)? = null

    /**
     * 显示激励广告
     * @param successAction 激励广告播完，或者加载失败触发的回调
     * @param successWhenLoadFail  激励广告加载失败视为激励广告播完
     * @param failAction 激励广告加载失败且[successWhenLoadFail]==false触发的回调
     */
    fun show(
        successAction: (Boolean) -> Unit,
        successWhenLoadFail: Boolean = false,
        failAction: (() -> Unit)? = null,
    ) {
        // State is reset on each call, so one instance can show ads repeatedly; a new show
        // replaces any still-pending callback.
        mRewarded = false
        mSuccessAction = successAction
        // A null switch key skips the switch check and always tries to show the ad.
        if (mAdSwitcher == null ||
            AdOptionUtil.adIsShow(
                TopOnGlobalCallBack.AdType.REWARD,
                mAdSwitcher
            )
        ) {
            mStartLoadingAction?.invoke()
            mRewardAdHelper.autoShow(
                mAdPlacementId,
                object : ATRewardVideoAutoLoadListener {
                    override fun onRewardVideoAutoLoaded(placementId: String?) {
                        Timber.e("AhzxRewardAdHelper onRewardVideoAutoLoaded")
                        mFinishLoadingAction?.invoke()
                    }

                    override fun onRewardVideoAutoLoadFail(placementId: String?, error: AdError?) {
                        Timber.e("AhzxRewardAdHelper onRewardVideoAutoLoadFail")
                        // If successWhenLoadFail is true, the user is rewarded as if the ad had
                        // played. Otherwise failAction runs when given. In both cases the
                        // auto-show is cancelled.
                        when {
                            successWhenLoadFail -> {
                                mFinishLoadingAction?.invoke()
                                mSuccessAction?.invoke(true)
                                mSuccessAction = null
                                mRewardAdHelper.removeAutoShow(mAdPlacementId)
                            }
                            failAction != null -> {
                                mFinishLoadingAction?.invoke()
                                failAction()
                                mSuccessAction = null
                                mRewardAdHelper.removeAutoShow(mAdPlacementId)
                            }
                        }
                    }
                }
            )

        } else {
            // When the switch turns rewarded ads off, the caller is told the reward was granted
            // without any ad.
            mSuccessAction?.invoke(true)
            mSuccessAction = null
        }
    }
}
