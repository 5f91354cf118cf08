/*
 * Stores a favorable-comment flag and reads a countdown time in the app's private shared
 * preferences.
 */
package com.sollalia.emote.app.common

import android.content.Context
import android.content.SharedPreferences

object SpHelper {


    private fun getSp(context: Context): SharedPreferences {
        // The file is named after the package, so every call here shares one preferences file.
        return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    const val sp_favorable_comment_status = "sp_favorable_comment_status"

    fun setFavorableCommentStatus(context: Context, flag: Boolean) {
        // apply() saves in the background without blocking the caller.
        getSp(context).edit().putBoolean(sp_favorable_comment_status, flag).apply()
    }

    fun getFavorableCommentStatus(context: Context): Boolean {
        return getSp(context).getBoolean(sp_favorable_comment_status, false)
    }

    const val sp_member_countdown_time = "sp_member_countdown_time"

    fun getMemberCountDownTime(context: Context): Long {
        // Returns 0 when the key was never written.
        return getSp(context).getLong(sp_member_countdown_time, 0L)
    }
}
