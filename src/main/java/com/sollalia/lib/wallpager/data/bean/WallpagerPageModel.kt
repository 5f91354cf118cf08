package com.sollalia.lib.wallpager.data.bean

/**
 * One page of wallpapers and the total count of that type.
 */
data class WallpagerPageModel(var items: List<WallpagerResourceModel> = emptyList(), var total: Int = 0)
