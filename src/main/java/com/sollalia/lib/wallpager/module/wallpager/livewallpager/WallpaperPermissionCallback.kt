/*
 * A no-argument callback that makes a video the live wallpaper. It reuses the file in
 * NBJY_WALLPAGER_STORAGE_DIR named after the URL's last path segment, or downloads the video there
 * first. It then points VideoWallpaper at the local path and opens the system screen for changing
 * the live wallpaper with that service preselected. Download results arrive on the main thread, so
 * the fragment check and startActivity also run there.
 */
package com.sollalia.lib.wallpager.module.wallpager.livewallpager

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.galtalin.base.ktx.toast
import com.sollalia.lib.wallpager.module.service.VideoWallpaper
import com.sollalia.lib.wallpager.utils.Config
import com.sollalia.lib.wallpager.utils.DownloadUtil
import com.sollalia.lib.wallpager.utils.ImgUtils
import java.io.File

/**
 * Runs once storage access is granted: makes the video at videoUrl the VideoWallpaper's video
 * (downloading it first when it is not kept yet) and opens the system's live wallpaper chooser
 * at the VideoWallpaper service.
 */
class WallpaperPermissionCallback(
    private val videoUrl: String,
    private val activity: FragmentActivity,
    private val fragment: LiveWallpaperDetailsFragment
) : () -> Unit {

    override fun invoke() {
        val fileName = ImgUtils.getFileNameWithSuffix(videoUrl)
        val file = File(Config.NBJY_WALLPAGER_STORAGE_DIR + fileName)
        // A file that is already kept is used directly. For example, …/v/a.mp4?t=1 and …/v/a.mp4
        // map to the same a.mp4, so that video is downloaded only once.
        if (file.exists()) return setLiveWallpaper(file)
        DownloadUtil.get().download(videoUrl, Config.NBJY_WALLPAGER_STORAGE_DIR, fileName, object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File) = setLiveWallpaper(file)

            override fun onDownloading(progress: Int) {}

            override fun onDownloadFailed(e: Exception) {
                // Only a toast is shown: the wallpaper is left unchanged, and DownloadUtil has
                // already deleted the partial file.
                activity.toast("下载失败")
            }
        })
    }

    private fun setLiveWallpaper(file: File) {
        // The download can finish after the fragment has left its activity, and startActivity on a
        // detached fragment throws, so the result is dropped in that case.
        if (!fragment.isAdded) return
        // This is set before the chooser opens because the engine reads it when its surface is
        // created.
        VideoWallpaper.videoUrl = file.absolutePath
        fragment.startActivity(
            Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(activity, VideoWallpaper::class.java))
        )
    }
}
