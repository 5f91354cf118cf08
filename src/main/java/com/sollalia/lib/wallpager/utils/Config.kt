/*
 * Constants shared by the wallpaper screens: the Bundle keys that WallpagerListFragment writes and
 * the detail view models read, and the directory where WallpaperPermissionCallback keeps
 * downloaded videos.
 */
package com.sollalia.lib.wallpager.utils

import android.os.Environment
import java.io.File

object Config {
    /** Keys of the bundle a wallpaper list hands to a detail screen: the loaded list, the tapped
     *  position and the number of pages loaded (the detail screen loads the pages after it). */
    const val BUNDLE_WALLPAPER_LIST = "wallpaper_list"
    /**
     * Position and page are read with getInt, so a missing key gives 0: the first item, with no
     * pages loaded.
     */
    const val BUNDLE_WALLPAPER_POSITION = "wallpaper_position"
    const val BUNDLE_WALLPAPER_PAGE = "wallpaper_page"

    /** Where downloaded wallpapers are kept (ends with a separator; made on first download). */
    @JvmField
    val NBJY_WALLPAGER_STORAGE_DIR: String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path + "/wallpager" + File.separator
}
