// Stand-in for TopOn's com.anythink.interstitial.api.ATInterstitial. load() "loads" at once on the
// main thread (see ATStandIn); a loaded ad is kept per placement, so an ad loaded by one instance
// (a preload) is ready for another. show() puts up a full-screen dialog that says which ad it
// stands for and reports its impression, clicks and close to the listener.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATInterstitial {
    private static final Map<String, ATAdInfo> sReady = new HashMap<>();

    private final String mPlacementId;
    private ATInterstitialListener mListener;

    public ATInterstitial(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        mListener = listener;
    }

    public void load() {
        ATStandIn.post(() -> {
            AdError error = ATStandIn.loadError(mPlacementId);
            if (error == null && !sReady.containsKey(mPlacementId)) {
                sReady.put(mPlacementId, ATStandIn.fill(mPlacementId));
            }
            if (mListener == null) return;
            if (error != null) mListener.onInterstitialAdLoadFail(error);
            else mListener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return sReady.containsKey(mPlacementId);
    }

    public ATAdStatusInfo checkAdStatus() {
        return ATStandIn.status(sReady.get(mPlacementId));
    }

    public void show(Activity activity) {
        ATAdInfo info = sReady.remove(mPlacementId);
        if (info == null) return; // nothing loaded: a real SDK shows nothing either
        ATInterstitialListener listener = mListener;
        ATStandIn.showDialog(activity, "interstitial", info,
                () -> { if (listener != null) listener.onInterstitialAdClicked(info); },
                () -> { if (listener != null) listener.onInterstitialAdClose(info); });
        if (listener != null) ATStandIn.post(() -> listener.onInterstitialAdShow(info));
    }
}
