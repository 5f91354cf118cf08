package com.caldedex.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * Receives ad events for every ad type. adInfo and adError may be null, so implementations must
 * accept null.
 */
interface TopOnGlobalCallBack {
    /**
     * Tells the receiver which ad format raised the event, since one callback serves all formats.
     */
    enum class AdType {
        BANNER,
        NATIVE,
        SPLASH,
        INTERSTITIAL,
        REWARD
    }

    /**
     *  ad加载失败
     *  @param adType ad类型
     *  @param adError 异常
     */
    fun adError(adType: AdType, adError: AdError?)

    /**
     *  ad已加载
     *  @param adType ad类型
     *  @param adInfo 广告信息
     */
    fun adLoad(adType: AdType, adInfo: ATAdInfo?)


    /**
     *  广告展示
     *  @param adType ad类型
     *  @param adInfo 广告信息
     */
    fun adShow(adType: AdType, adInfo: ATAdInfo?)

    /**
     *  广告点击
     *  @param adType ad类型
     *  @param adInfo 广告信息
     */
    fun adClick(adType: AdType, adInfo: ATAdInfo?)

    /**
     *  广告关闭
     *  @param adType ad类型
     *  @param adInfo 广告信息
     */
    fun adClose(adType: AdType, adInfo: ATAdInfo?)

    /**
     *  广告奖励
     */
    fun adReward(adInfo: ATAdInfo?)

    /**
     *  广告开始播放（视频型广告）
     *  @param adType ad类型
     *  @param adInfo 广告信息
     */
    fun adVideoStart(adType: AdType, adInfo: ATAdInfo?)

    /**
     *  广告视频播放结束（视频型广告）
     *  @param adType ad类型
     *  @param adInfo 广告信息
     *  @param isPlayOver 是否播放完成
     */
    fun adVideoEnd(adType: AdType, adInfo: ATAdInfo?, isPlayOver: Boolean)
}
