package com.sollalia.emote.app.utils

import android.os.Environment
import java.io.File

object Config {
    private fun picturesDir(name: String): String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path + File.separator + name + File.separator

    /** Where downloaded emotes are kept (ends with a separator; made on first download). */
    @JvmStatic
    fun getPhotoExtractStorageDirectory(): String = picturesDir("emote")

    /** Where made emotes are saved (a directory, ends with a separator). */
    @JvmStatic
    fun getEmoteFilePath(): String = picturesDir("emote_diy")
}
