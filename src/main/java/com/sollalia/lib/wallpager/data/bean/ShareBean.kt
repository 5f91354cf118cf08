package com.sollalia.lib.wallpager.data.bean

/**
 * A share target: the app's name and icon, and the activity (packName/className) that receives
 * the shared file.
 */
data class ShareBean(var shareName: String? = null, var icon: Int = 0, var packName: String? = null, var className: String? = null)
