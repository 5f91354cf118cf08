package com.galtalin.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * One listener receives events from every ad slot; the AdType argument tells the receiver which
 * slot raised each event.
 */
interface TopOnGlobalCallBack {

    enum class AdType{
        SPLASH_1,
        SPLASH_2,
        INTERSTITIAL,
        REWARD,
        BANNER,
        NATIVE,
        SWITCH
    }

    fun adLoad(adType: AdType, adInfo: ATAdInfo)

    fun adError(adType: AdType, adError: AdError)

    fun adClose(adType: AdType, adInfo: ATAdInfo)

    fun adClick(adType: AdType, adInfo: ATAdInfo)

    fun adShow(adType: AdType, adInfo: ATAdInfo)

    /**
     * Unlike the other events, this one carries no AdType.
     */
    fun adReward(adInfo: ATAdInfo)

    fun adVideoStart(adType: AdType, adInfo: ATAdInfo)

    fun adVideoEnd(adType: AdType, adInfo: ATAdInfo, isPlayOver: Boolean)

}
