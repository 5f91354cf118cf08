// Stand-in for TopOn's com.anythink.splashad.api.ATSplashAd. loadAd() "loads" at once on the main
// thread (see ATStandIn), well within any fetch timeout. show() puts a plain view saying which ad it
// stands for over the container, reports its impression and clicks, and closes it (onAdDismiss) on
// its skip button or after ATStandIn.SPLASH_MS.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    private final String mPlacementId;
    private ATSplashAdListener mListener;
    private ATAdInfo mReady;

    /**
     * The context and fetchAdTimeout are ignored here, so this stub never times out a load and
     * always passes false to onAdLoaded. TopOn's ATSplashAd uses the timeout while fetching and
     * can report a timed-out load with true.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        mPlacementId = placementId;
        mListener = listener;
    }

    public void setAdListener(ATSplashAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        ATStandIn.post(() -> {
            AdError error = ATStandIn.loadError(mPlacementId);
            if (error == null) mReady = ATStandIn.fill(mPlacementId);
            if (mListener == null) return;
            if (error != null) mListener.onNoAdError(error);
            else mListener.onAdLoaded(false);
        });
    }

    public boolean isAdReady() {
        return mReady != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return ATStandIn.status(mReady);
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = mReady;
        if (info == null) return;
        mReady = null;
        ATSplashAdListener listener = mListener;
        View[] view = new View[1];
        Runnable dismiss = () -> {
            if (view[0].getParent() == null) return; // already closed
            container.removeView(view[0]);
            if (listener != null) listener.onAdDismiss(info);
        };
        view[0] = ATStandIn.adView(activity, "splash", info, "Skip",
                () -> { if (listener != null) listener.onAdClick(info); }, dismiss);
        container.addView(view[0], new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) ATStandIn.post(() -> listener.onAdShow(info));
        ATStandIn.postDelayed(dismiss, ATStandIn.SPLASH_MS);
    }
}
