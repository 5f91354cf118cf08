/*
 * Stores one value under key in the preferences file named after the package, choosing the typed
 * put by the value's runtime type; apply writes asynchronously. A Set is cast unchecked to
 * Set<String>, so it must hold only strings. Any other type throws before anything is written.
 */
package com.galtalin.base.ktx

import android.content.Context

/** Writes one value (Int, Long, Float, Boolean, String or String set) to the app's preferences. */
@Suppress("UNCHECKED_CAST")
fun Context.spPutApply(key: String, value: Any) {
    val editor = getSharedPreferences(packageName, Context.MODE_PRIVATE).edit()
    when (value) {
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is String -> editor.putString(key, value)
        is Set<*> -> editor.putStringSet(key, value as Set<String>)
        else -> throw IllegalArgumentException("Unsupported preference value $value")
    }
    editor.apply()
}
