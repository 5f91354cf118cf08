// Stand-in for TopOn's com.anythink.nativead.api.ATNative: makeAdRequest() "loads" at once on the
// main thread (see ATStandIn) a NativeAd sized by the local extras key_width/key_height.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATNative {
    private final Context mContext;
    private final String mPlacementId;
    private final ATNativeNetworkListener mListener;
    private Map<String, Object> mLocalExtra;
    private NativeAd mNativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        mContext = context;
        mPlacementId = placementId;
        mListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        mLocalExtra = localExtra;
    }

    public void makeAdRequest() {
        ATStandIn.post(() -> {
            AdError error = ATStandIn.loadError(mPlacementId);
            if (error != null) {
                mListener.onNativeAdLoadFail(error);
                return;
            }
            mNativeAd = new NativeAd(mContext, ATStandIn.fill(mPlacementId),
                    size("key_width"), size("key_height"));
            mListener.onNativeAdLoaded();
        });
    }

    /** The loaded ad, handed out once. */
    public NativeAd getNativeAd() {
        NativeAd ad = mNativeAd;
        mNativeAd = null;
        return ad;
    }

    private int size(String key) {
        Object v = mLocalExtra == null ? null : mLocalExtra.get(key);
        return v instanceof Number ? ((Number) v).intValue() : android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
