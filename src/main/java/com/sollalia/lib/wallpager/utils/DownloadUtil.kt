/*
 * A single downloader built on one OkHttpClient. download enqueues the request, then on OkHttp's
 * callback thread streams the body into fileName.part under saveDir and renames that file to
 * fileName at the end. One Handler carries every listener call to the main looper. Any failure,
 * whether an HTTP status, an I/O error or a failed rename, deletes the part file and reports
 * onDownloadFailed.
 */
package com.sollalia.lib.wallpager.utils

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads a URL into saveDir/fileName off the main thread; the listener hears on the main thread.
 * The file appears only when complete (written to a temporary file first).
 */
class DownloadUtil private constructor() {

    interface OnDownloadListener {
        fun onDownloadSuccess(file: File)
        fun onDownloading(progress: Int)
        fun onDownloadFailed(e: Exception)
    }

    /**
     * One client for all downloads, so they share its connection pool and dispatcher.
     */
    private val client = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())

    fun download(url: String, saveDir: String, fileName: String, listener: OnDownloadListener) {
        client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
            // No response arrived, so nothing was written and there is no part file to remove.
            override fun onFailure(call: Call, e: IOException) {
                main.post { listener.onDownloadFailed(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val file = File(saveDir, fileName)
                val part = File(saveDir, "$fileName.part")
                try {
                    response.use {
                        // A non-2xx status throws into the catch below, so an error body is not
                        // saved.
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code} for $url")
                        val body = it.body!!
                        // OkHttp gives -1 when the server sends no length.
                        val total = body.contentLength()
                        // Creates saveDir and its parents on first use; if that fails, opening the
                        // part file throws and the download is reported as failed.
                        File(saveDir).mkdirs()
                        body.byteStream().use { input ->
                            part.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                var done = 0L
                                var shown = -1
                                while (true) {
                                    val n = input.read(buffer)
                                    if (n < 0) break
                                    output.write(buffer, 0, n)
                                    done += n
                                    // For example, with a total of 200000 bytes, the first 8192
                                    // bytes give 4. With an unknown length every value is -1,
                                    // which is never above the initial shown of -1, so no progress
                                    // is posted.
                                    val progress = if (total > 0) (done * 100 / total).toInt() else -1
                                    // Posts only when the percentage grows, which gives at most
                                    // 101 calls, from 0 to 100.
                                    if (progress > shown) main.post { listener.onDownloading(progress) }.also { shown = progress }
                                }
                            }
                        }
                    }
                    // The rename runs after both streams are closed, and a false result counts as
                    // a failure like any other.
                    if (!part.renameTo(file)) throw IOException("cannot write $file")
                    main.post { listener.onDownloadSuccess(file) }
                } catch (e: Exception) {
                    // Removes the half-written part file; fileName itself is only ever created by
                    // the rename.
                    part.delete()
                    main.post { listener.onDownloadFailed(e) }
                }
            }
        })
    }

    companion object {
        /**
         * Created on the first get(); Kotlin's lazy is synchronized by default, so all threads
         * share one instance.
         */
        private val instance by lazy { DownloadUtil() }

        @JvmStatic
        fun get(): DownloadUtil = instance
    }
}
