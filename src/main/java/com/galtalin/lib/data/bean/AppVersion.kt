package com.galtalin.lib.data.bean

/** The latest version of the app the backend knows. */
data class AppVersion(var versionCode: Int = 0, var versionName: String? = null, var content: String? = null)
