// Stand-in for Umeng's analytics entry com.umeng.commonsdk.UMConfigure, which no registry serves.
// Nothing leaves the machine and nothing visible happens: it only keeps what it was given.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    static String sAppKey;
    static String sChannel;
    static boolean sLogEnabled;
    static boolean sInited;

    public static void preInit(Context context, String appKey, String channel) {
        sAppKey = appKey;
        sChannel = channel;
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    /**
     * Drops all three arguments and records only that init ran.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
        sInited = true;
    }
}
