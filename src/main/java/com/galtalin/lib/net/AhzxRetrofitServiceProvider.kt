/*
 * Builds Retrofit clients for the backend. Each client gets the same timeout for connect, read and
 * write, the interceptor from addInterceptors, and one shared Moshi converter, and its base URL
 * may be redirected by the backend.url property. The interceptor and NetConfig.COMMON_HEADERS form
 * a loop: a cookie from any response is sent on every later request of every client. A subclass
 * that overrides addInterceptors without calling super loses both halves of that loop.
 */
package com.galtalin.lib.net

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

open class AhzxRetrofitServiceProvider {

    /**
     * Sends NetConfig.COMMON_HEADERS with every request and keeps the session cookie the backend
     * sets (at login) in them.
     */
    open fun addInterceptors(builder: OkHttpClient.Builder) {
        builder.addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // header() replaces a header of the same name that the call set itself, so the common
            // value always wins.
            NetConfig.COMMON_HEADERS.forEach { (name, value) -> request.header(name, value) }
            val response = chain.proceed(request.build())
            response.headers("Set-Cookie").firstOrNull()?.let {
                // Only the name=value pair is kept, so "SID=abc; Path=/; HttpOnly" is stored as
                // "SID=abc". Any response that carries Set-Cookie replaces the stored value.
                NetConfig.COMMON_HEADERS["Cookie"] = it.substringBefore(";")
            }
            response
        }
    }

    /**
     * The system property "backend.url", when set, replaces the scheme, host and port of baseUrl.
     */
    fun genRetrofitClient(baseUrl: String, timeoutMs: Long = 15_000L): Retrofit {
        val builder = OkHttpClient.Builder()
            .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
        addInterceptors(builder)
        // The path and query of baseUrl stay as they are. A malformed property makes toHttpUrl
        // throw here, while the client is being built.
        val override = System.getProperty("backend.url")?.toHttpUrl()
        val url = baseUrl.toHttpUrl().let { url ->
            override?.let { url.newBuilder().scheme(it.scheme).host(it.host).port(it.port).build() } ?: url
        }
        return Retrofit.Builder()
            .baseUrl(url)
            .client(builder.build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    private companion object {
        /**
         * KotlinJsonAdapterFactory lets Moshi build Kotlin beans by reflection, honouring their
         * default values and non-null properties.
         */
        val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }
}
