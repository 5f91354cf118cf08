/*
 * Returns a device id: the system's ANDROID_ID when it is non-empty, otherwise a random UUID
 * stored under KEY in the package-named preferences the first time it is needed.
 */
package com.galtalin.base.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

object DevicesIdUtils {
    private const val KEY = "base_device_id"

    /** ANDROID_ID, or else a random id kept in the app's preferences, so it stays the same. */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?.takeIf { it.isNotEmpty() }?.let { return it }
        val sp = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        // Later calls reuse the stored id, so it stays the same until the app's preferences are
        // cleared.
        return sp.getString(KEY, null) ?: UUID.randomUUID().toString().also { sp.edit().putString(KEY, it).apply() }
    }
}
