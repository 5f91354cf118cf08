/*
 * Keeps the shared library's small persistent state in one private SharedPreferences file. It
 * holds the privacy agreement, the request session, the user as Moshi JSON, splash ecpm values and
 * one-shot first-launch and first-pay flags. The user also lives in memory: setUser and logout
 * change both copies, and getUser fills the memory copy from preferences on demand.
 */
package com.galtalin.lib.common

import android.content.Context
import android.content.SharedPreferences

import com.galtalin.lib.data.bean.LoginResp
import com.squareup.moshi.Moshi

import org.koin.java.KoinJavaComponent.inject

object AhzxSpHelper {
    /**
     * Cached copy of the stored user; getUser reads preferences only while this is null.
     */
    private var user: LoginResp? = null
    fun getSp(context: Context): SharedPreferences {
        // The file is named after the package, so every key here and every caller of getSp share
        // one file.
        return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    fun isAgreement(context: Context): Boolean {
        return getSp(context).getBoolean("sp_is_agreement", false)
    }

    fun setAgreement(context: Context) {
        getSp(context).edit().putBoolean("sp_is_agreement", true).apply()
    }

    fun getRequestSession(context: Context): String? {
        return getSp(context).getString("sp_request_session", null)
    }

    fun setRequestSession(context: Context, session: String) {
        getSp(context).edit().putString("sp_request_session", session).apply()
    }

    fun setUser(context: Context, loginResp: LoginResp) {
        user = loginResp
        // The Moshi instance comes from Koin, so setUser and getUser need Koin started before
        // their first call.
        getSp(context).edit().putString("sp_user", inject<Moshi>(Moshi::class.java).value.adapter(
            LoginResp::class.java).toJson(loginResp)).apply()
    }

    fun getUser(context: Context): LoginResp? {
        if (user == null) {
            val userStr = getSp(context).getString("sp_user", null)
            // With nothing stored, user stays null and the next call reads preferences again.
            user = if (userStr != null) inject<Moshi>(Moshi::class.java).value.adapter(
                LoginResp::class.java).fromJson(userStr) else null
        }
        return user
    }

    fun logout(context: Context) {
        // Clearing the cache too keeps getUser from returning the logged-out user.
        user = null
        getSp(context).edit().remove("sp_user").apply()
    }

    fun setSplashEcpm(context: Context, key: String, ecpm: Float) {
        getSp(context).edit().putFloat(key, ecpm).apply()
    }

    /**
     * Returns true only on the first call ever; the call itself clears the flag.
     */
    fun isFirstLaunch(context: Context): Boolean {
        // The first call reads the default true, writes false and returns true; every later call
        // reads false and writes nothing.
        val firstLaunch = getSp(context).getBoolean("sp_is_first_launch", true)
        if (firstLaunch) {
            getSp(context).edit().putBoolean("sp_is_first_launch", false).apply()
        }
        return firstLaunch
    }

    /**
     * Same consume-on-read rule as isFirstLaunch.
     */
    fun isFirstPay(context: Context): Boolean {
        val firstPay = getSp(context).getBoolean("sp_is_first_pay", true)
        if (firstPay) {
            getSp(context).edit().putBoolean("sp_is_first_pay", false).apply()
        }
        return firstPay
    }
}
