// Stand-in for Umeng's crash reporter com.umeng.umcrash.UMCrash, which no registry serves. Nothing
// is reported: it only keeps the configuration it was given.
package com.umeng.umcrash;

import android.os.Bundle;

public class UMCrash {
    static Bundle sConfig;

    public static void initConfig(Bundle config) {
        sConfig = config;
    }
}
