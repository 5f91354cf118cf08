/*
 * Declares the abstract ad event hooks that a subclass implements to receive load, error, show,
 * click, close, reward and video events, with most hooks tagged by the AdType that raised them.
 */
package com.galtalin.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

abstract class TopOnGlobalCallBack {

    enum class AdType{
        SPLASH_1,
        SPLASH_2,
        INTERSTITIAL,
        REWARD,
        BANNER,
        NATIVE,
        SWITCH
    }

    abstract fun adLoad(adType: AdType, adInfo: ATAdInfo?)

    abstract fun adError(adType: AdType, adError: AdError?)

    abstract fun adClose(adType: AdType, adInfo: ATAdInfo?)

    abstract fun adClick(adType: AdType, adInfo: ATAdInfo?)

    abstract fun adShow(adType: AdType, adInfo: ATAdInfo?)

    /**
     * Unlike the other hooks, this one takes no AdType.
     */
    abstract fun adReward(adInfo: ATAdInfo?)

    abstract fun adVideoStart(adType: AdType, adInfo: ATAdInfo?)

    abstract fun adVideoEnd(adType: AdType, adInfo: ATAdInfo?, isPlayOver: Boolean)

}
