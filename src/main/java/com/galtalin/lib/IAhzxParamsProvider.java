/*
 * The Application implements this interface. AhzxLib casts the Application to it, using
 * getPacketSha as the key of the version check and versionCode for the comparison.
 */
package com.galtalin.lib;

import com.galtalin.lib.data.bean.StoreType;

/**
 * App-specific values the shared code asks the app for. Declared in Java so that Kotlin callers
 * may use both forms they use: isDebug() and .isDebug, getPacketSha() and .versionCode.
 */
public interface IAhzxParamsProvider {
    boolean isDebug();

    String getUMengAppKey();

    String getSignSHA1Info();

    String getPacketSha();

    int getVersionCode();

    String getTopOnAppId();

    String getTopOnAppKey();

    /** The store company whose contact details the app shows; null means the default one. */
    default StoreType getSignStoreType() {
        return null;
    }
}
