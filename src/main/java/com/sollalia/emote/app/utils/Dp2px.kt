/*
 * Converts a dp Int to pixels with the system density, rounding half up.
 */
package com.sollalia.emote.app.utils

import android.content.res.Resources

fun Int.dp2px():Int{
    val densityFactor = Resources.getSystem().displayMetrics.density
    return (this * densityFactor + 0.5f).toInt()
}
