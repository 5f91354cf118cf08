package com.sollalia.lib.wallpager.utils

import android.os.Environment
import java.io.File

object Config {
    /** Where downloaded wallpapers are kept (ends with a separator; made on first download). */
    @JvmField
    val NBJY_WALLPAGER_STORAGE_DIR: String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path + "/wallpager" + File.separator
}
