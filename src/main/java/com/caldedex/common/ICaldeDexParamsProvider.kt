/*
 * Supplies app-specific settings to the library: debug flag, version code, packetSha and TopOn app
 * credentials.
 */
package com.caldedex.common

/**
 * @功能描述： 向代理方提供一些App个性化配置
 */
interface ICaldeDexParamsProvider {
    val isDebug: Boolean
    val versionCode: Int
    val packetSha: String
    val topOnAppId: String
    /**
     * Only this property has a default getter returning a fixed literal, so implementers may leave
     * it out.
     */
    val topOnAppKey: String
        get() = "YOUR_TOPON_APP_KEY"
}
