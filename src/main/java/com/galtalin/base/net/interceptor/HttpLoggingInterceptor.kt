/*
 * OkHttp interceptor that reads the level once per call, so a change made during a call applies
 * from the next one. It logs the request line before proceeding, then the status with the elapsed
 * time.
 */
package com.galtalin.base.net.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each call: NONE nothing, BASIC the request line and the response status, BODY also the
 * request and response bodies (the response body up to 64 KiB).
 */
class HttpLoggingInterceptor : Interceptor {
    enum class Level { NONE, BASIC, BODY }

    @Volatile
    private var mLevel = Level.NONE

    fun level(level: Level) {
        mLevel = level
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val level = mLevel
        val request = chain.request()
        if (level == Level.NONE) return chain.proceed(request)
        Log.d(TAG, "--> ${request.method} ${request.url}")
        if (level == Level.BODY) request.body?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            Log.d(TAG, buffer.readUtf8())
        }
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // The nanoTime difference divided by 1,000,000 gives whole milliseconds, e.g. 12,345,678
        // ns logs 12ms.
        Log.d(TAG, "<-- ${response.code} ${request.url} (${(System.nanoTime() - start) / 1_000_000}ms)")
        // peekBody copies at most 64 KiB without consuming the response, so the caller can still
        // read the full body.
        if (level == Level.BODY) Log.d(TAG, response.peekBody(64 * 1024L).string())
        return response
    }

    private companion object {
        const val TAG = "HttpLogging"
    }
}
