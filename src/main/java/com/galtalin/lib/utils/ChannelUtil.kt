package com.galtalin.lib.utils

/**
 * Addresses of the agreement pages.
 */
object ChannelUtil {
    private const val AGREEMENT_BASE = "https://www.app.example/agreement"

    fun getPrivacyUrl(): String = "$AGREEMENT_BASE/privacy.html"

    fun getUserUrl(): String = "$AGREEMENT_BASE/user.html"

    fun getPrivacyListUrl(): String = "$AGREEMENT_BASE/privacy-list.html"

    fun getSdkListUrl(): String = "$AGREEMENT_BASE/sdk-list.html"
}
