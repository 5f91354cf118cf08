/*
 * Gives every callback of the SDK's auto-event reward video listener an empty body. A listener can
 * then be built from this class by overriding only the events it needs.
 */
package com.galtalin.topon.module.reward;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;

/**
 * A reward video listener that does nothing by default: subclasses override only the events they
 * need. Java, so that Kotlin sees the SDK's platform types: RewardAdHelper passes nullable infos,
 * while subclasses such as AhzxRewardAdHelper's override with non-null ones.
 */
public class SimpleATRewardVideoAutoEventListener extends ATRewardVideoAutoEventListener {
    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
    }

    /**
     * Empty as well, so a subclass that grants a reward has to override it.
     */
    @Override
    public void onReward(ATAdInfo adInfo) {
    }
}
