/*
 * A function object that takes a ShareBean. It turns the file into a content URI through the app's
 * FileProvider and starts the target's activity with an explicit ACTION_SEND intent.
 */
package com.sollalia.lib.wallpager.module.wallpager.livewallpager

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.sollalia.lib.wallpager.data.bean.ShareBean
import java.io.File

/**
 * Sends the downloaded wallpaper file to the chosen share target's activity.
 */
class ShareWallpaperCallback(private val context: Context, private val file: File) : (ShareBean) -> Unit {
    override fun invoke(shareBean: ShareBean) {
        // The authority is the package name plus ".provider"; getUriForFile throws if no
        // FileProvider with that authority covers the file's directory.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "video/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            // The explicit component sends the intent to exactly that activity, with no chooser. A
            // ShareBean without packName or className throws here.
            component = ComponentName(shareBean.packName!!, shareBean.className!!)
            // The read grant lets the target open the content URI, and NEW_TASK is required
            // because context need not be an Activity.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
