// Stand-in for TopOn's com.anythink.rewardvideo.api.ATRewardVideoAutoAd (auto-loading reward
// videos). Each placement added is "loaded" at once on the main thread (see ATStandIn) and, after
// an ad of it was shown and closed, loaded again. show() puts up a full-screen dialog standing for
// the video: it starts playing at once, ends after ATStandIn.REWARD_VIDEO_MS and then grants the
// reward; closing it earlier grants none.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATRewardVideoAutoAd {
    private static final Map<String, ATRewardVideoAutoLoadListener> sPlacements = new HashMap<>();
    private static final Map<String, ATAdInfo> sReady = new HashMap<>();
    private static ATRewardVideoAutoLoadListener sListener;

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        sListener = listener;
        addPlacementId(placementIds);
    }

    public static void addPlacementId(String... placementIds) {
        for (String id : placementIds) {
            sPlacements.put(id, sListener);
            load(id);
        }
    }

    public static void removePlacementId(String... placementIds) {
        for (String id : placementIds) {
            sPlacements.remove(id);
            sReady.remove(id);
        }
    }

    public static boolean isAdReady(String placementId) {
        return sReady.containsKey(placementId);
    }

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return ATStandIn.status(sReady.get(placementId));
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        ATAdInfo info = sReady.remove(placementId);
        if (info == null) {
            listener.onRewardedVideoAdPlayFailed(ATStandIn.showError(placementId), null);
            return;
        }
        boolean[] over = {false};
        ATStandIn.showDialog(activity, "reward video", info,
                () -> listener.onRewardedVideoAdPlayClicked(info),
                () -> {
                    over[0] = true;
                    listener.onRewardedVideoAdClosed(info);
                    if (sPlacements.containsKey(placementId)) load(placementId);
                });
        ATStandIn.post(() -> listener.onRewardedVideoAdPlayStart(info));
        ATStandIn.postDelayed(() -> {
            if (over[0]) return;
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
        }, ATStandIn.REWARD_VIDEO_MS);
    }

    private static void load(String placementId) {
        ATStandIn.post(() -> {
            ATRewardVideoAutoLoadListener listener = sPlacements.get(placementId);
            if (listener == null) return; // removed before the load answered
            AdError error = ATStandIn.loadError(placementId);
            if (error != null) {
                listener.onRewardVideoAutoLoadFail(placementId, error);
            } else {
                sReady.put(placementId, ATStandIn.fill(placementId));
                listener.onRewardVideoAutoLoaded(placementId);
            }
        });
    }
}
