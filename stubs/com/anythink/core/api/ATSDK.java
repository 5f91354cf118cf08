// Stand-in for TopOn's (AnyThink) SDK entry point com.anythink.core.api.ATSDK, which no registry
// serves. Nothing leaves the machine: init only marks the SDK ready, so that the stand-in ad
// classes "load" (see ATStandIn); the channels and the log switch are kept, nothing else.
package com.anythink.core.api;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public class ATSDK {
    static boolean sInited;
    static boolean sNetworkLogDebug;
    static String sChannel;
    static String sSubChannel;

    public static void init(Context context, String appId, String appKey) {
        sInited = context != null && appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
        Log.i(ATStandIn.TAG, "init appId=" + appId + " inited=" + sInited);
    }

    public static void setNetworkLogDebug(boolean debug) {
        sNetworkLogDebug = debug;
    }

    public static void integrationChecking(Context context) {
        Log.i(ATStandIn.TAG, "integration check: stand-in SDK, no ad network integrated");
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo("{\"model\":\"" + Build.MODEL + "\",\"channel\":\"" + sChannel + "\"}");
    }

    public static void setChannel(String channel) {
        sChannel = channel;
    }

    public static void setSubChannel(String subChannel) {
        sSubChannel = subChannel;
    }
}
