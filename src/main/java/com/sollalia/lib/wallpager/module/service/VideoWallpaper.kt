/*
 * Live wallpaper service whose engine plays a local video on the wallpaper surface. Both settings
 * are process-wide statics in the companion, and an engine reads them only in onSurfaceCreated, so
 * they must be set before a surface exists; WallpaperPermissionCallback sets videoUrl. Each engine
 * owns one MediaPlayer from the creation of its surface until the surface is destroyed.
 */
package com.sollalia.lib.wallpager.module.service

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

/**
 * Live wallpaper that loops the video file at [videoUrl], with sound only when [isVolume].
 */
class VideoWallpaper : WallpaperService() {

    companion object {
        /** Whether the wallpaper plays the video's sound. */
        @JvmField
        var isVolume = false

        /** Path of the video the wallpaper plays. */
        @JvmField
        var videoUrl: String = ""
    }

    override fun onCreateEngine(): Engine = VideoEngine()

    private inner class VideoEngine : Engine() {
        private var mPlayer: MediaPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // A volume of 0 on both channels mutes the video; the audio track itself is left in
            // place.
            val volume = if (isVolume) 1f else 0f
            mPlayer = MediaPlayer().apply {
                setSurface(holder.surface)
                setDataSource(videoUrl)
                isLooping = true
                setVolume(volume, volume)
                // Preparation is asynchronous, so playback starts here only if the wallpaper is
                // visible at that moment; if it is hidden, a later onVisibilityChanged(true)
                // starts it.
                setOnPreparedListener { if (isVisible) it.start() }
                prepareAsync()
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            mPlayer?.run { if (visible) start() else if (isPlaying) pause() }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            // The player is released together with the surface it draws to. Setting mPlayer to
            // null makes later visibility changes do nothing until a new surface creates a new
            // player.
            mPlayer?.release()
            mPlayer = null
            super.onSurfaceDestroyed(holder)
        }
    }
}
