// Stand-in for TopOn's com.anythink.nativead.api.NativeAd, always an express (SDK-rendered) ad:
// renderAdContainer puts a plain view saying which ad it stands for into the ATNativeAdView,
// prepare reports its impression and its clicks, and its close button reaches the dislike listener.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

public class NativeAd {
    private final Context mContext;
    private final ATAdInfo mAdInfo;
    private final int mWidth;
    private final int mHeight;
    private ATNativeDislikeListener mDislikeListener;
    private ATNativeEventListener mEventListener;
    private ATNativeAdView mView;

    NativeAd(Context context, ATAdInfo adInfo, int width, int height) {
        mContext = context;
        mAdInfo = adInfo;
        mWidth = width;
        mHeight = height;
    }

    public ATAdInfo getAdInfo() {
        return mAdInfo;
    }

    public boolean isNativeExpress() {
        return true;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        mDislikeListener = listener;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        mEventListener = listener;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        mView = view;
        view.removeAllViews();
        View ad = ATStandIn.adView(mContext, "native", mAdInfo, "Close",
                () -> { if (mEventListener != null) mEventListener.onAdClicked(view, mAdInfo); },
                () -> { if (mDislikeListener != null) mDislikeListener.onAdCloseButtonClick(view, mAdInfo); });
        view.addView(ad, new ViewGroup.LayoutParams(mWidth, mHeight));
    }

    public void prepare(ATNativeAdView view, ATNativePrepareExInfo info) {
        mView = view;
        ATStandIn.post(() -> {
            if (mView != null && mEventListener != null) mEventListener.onAdImpressed(view, mAdInfo);
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** (sic: the SDK's spelling) Takes the ad out of its container and drops the listeners. */
    public void destory() {
        if (mView != null) mView.removeAllViews();
        mView = null;
        mEventListener = null;
        mDislikeListener = null;
    }
}
