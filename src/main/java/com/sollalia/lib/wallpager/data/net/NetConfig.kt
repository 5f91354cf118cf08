/*
 * Holds the request header names and response codes for the network layer, plus one shared mutable
 * header map. The map starts with only Authorization, set to null, and RetrofitServiceProvider
 * hands this same map to HeaderParamsInterceptor.
 */
package com.sollalia.lib.wallpager.data.net

object NetConfig {
    const val HEADER_APP_KEY = "appId" // 设置请求header中的appId
    const val HEADER_AUTHORIZATION = "Authorization"// 设置请求header中的HEADER_AUTHORIZATION
    const val HEADER_COOKIE = "Cookie"// 设置请求header中的Cookie
    const val HEADER_TIMESTAMP = "timeStamp"// 设置请求header中的timeStamp
    const val HEADER_CONTENT = "content"// 设置请求header中的content
    const val HEADER_DEVICE_ID = "deviceNum"// 设置请求header中的deviceNum
    const val HEADER_APP_SYSTEM = "appSystem"// 设置请求header中的appSystem
    const val HEADER_CHANNEL = "channel"// 设置请求header中的channel
    const val HEADER_VERSION_CODE = "versionCode"// 设置请求header中的versionCode

    /**
     * 404 stands for an unknown error here, beside 200 for success.
     */
    const val RESPONSE_CODE_UNKNOWN_ERROR = 404
    const val RESPONSE_CODE_SUCCESS = 200

    /* Header */
    var COMMON_HEADERS: MutableMap<String, Any?> = mutableMapOf(
        Pair(HEADER_AUTHORIZATION, null)
    )
}
