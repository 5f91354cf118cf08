package com.sollalia.emote.app.utils.download

/** Hears a download on the main thread. */
interface DownloadListener {
    fun onStart()
    fun onProgress(progress: Int)
    fun onFinish(filePath: String?, fileName: String?)
    fun onFailure(message: String?)
}
