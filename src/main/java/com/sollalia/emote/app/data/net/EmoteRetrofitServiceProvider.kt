/*
 * Builds an EmoteApi from the inherited genRetrofitClient on every call, logging the base URL at
 * error level first.
 */
package com.sollalia.emote.app.data.net

import com.galtalin.lib.net.AhzxRetrofitServiceProvider
import timber.log.Timber

/**
 * 网络请求
 *
 */
class EmoteRetrofitServiceProvider : AhzxRetrofitServiceProvider() {

    fun getEmoteApi(): EmoteApi {
        val baseUrl = "https://api.app.example"
        Timber.e("BaseUrl: $baseUrl")
        return genRetrofitClient(baseUrl).create(EmoteApi::class.java)
    }
}
