package com.sollalia.emote.app.utils

import android.os.Environment
import java.io.File

object Config {
    /** Under Pictures of the external storage root, which the FileProvider's external-path shares. */
    private fun picturesDir(name: String): String = Environment.getExternalStorageDirectory().path +
        File.separator + Environment.DIRECTORY_PICTURES + File.separator + name + File.separator

    /** Where downloaded emotes are kept (ends with a separator; made on first download). */
    @JvmStatic
    fun getPhotoExtractStorageDirectory(): String = picturesDir("emote")

    /** Where made emotes are saved (a directory, ends with a separator). */
    @JvmStatic
    fun getEmoteFilePath(): String = picturesDir("emote_diy")
}
