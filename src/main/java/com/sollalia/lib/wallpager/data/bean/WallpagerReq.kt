package com.sollalia.lib.wallpager.data.bean

/**
 * Request of a page of wallpapers of one type; page counts from 1.
 */
data class WallpagerReq(var type: Int, var page: Int = 1, var size: Int = 12) {
    companion object {
        const val TYPE_STATIC = 1
        const val TYPE_LIVE = 2
    }
}
