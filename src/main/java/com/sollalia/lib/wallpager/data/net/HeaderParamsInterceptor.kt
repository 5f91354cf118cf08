package com.sollalia.lib.wallpager.data.net

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds every header of [headers] that has a value to each request; the map is read per request,
 * so later changes (e.g. a token) apply.
 */
class HeaderParamsInterceptor(private val headers: MutableMap<String, Any?>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        headers.forEach { (name, value) -> value?.let { request.header(name, it.toString()) } }
        return chain.proceed(request.build())
    }
}
