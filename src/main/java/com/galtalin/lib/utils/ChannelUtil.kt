/*
 * Builds every agreement page address from one base and passes it through onBackend, so one
 * property moves all pages to another server.
 */
package com.galtalin.lib.utils

import android.app.Application
import com.galtalin.lib.AhzxLib
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Addresses of the agreement pages and other files the backend hosts. The system property
 * "backend.url", when set, replaces their scheme, host and port (as for the backend's API).
 */
object ChannelUtil {
    private const val AGREEMENT_BASE = "https://www.app.example/agreement"

    /**
     * Only forwards to AhzxLib.
     */
    fun getUmengChannel(application: Application): String = AhzxLib.getUmengChannel(application)

    fun getPrivacyUrl(): String = url("privacy.html")

    fun getUserUrl(): String = url("user.html")

    fun getPrivacyListUrl(): String = url("privacy-list.html")

    fun getSdkListUrl(): String = url("sdk-list.html")

    private fun url(page: String): String = onBackend("$AGREEMENT_BASE/$page")

    /** address, with the scheme, host and port of "backend.url" when that is set. */
    fun onBackend(address: String): String {
        // The path and query are kept, and the property is read anew on each call. A malformed
        // address or property makes toHttpUrl throw IllegalArgumentException.
        val url = address.toHttpUrl()
        val override = System.getProperty("backend.url")?.toHttpUrl() ?: return url.toString()
        return url.newBuilder().scheme(override.scheme).host(override.host).port(override.port).build().toString()
    }
}
