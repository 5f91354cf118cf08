/*
 * Drives the live wallpaper detail page, opened on the backend's live list at position 0 with the
 * build in audit. Each test starts from the page set up in open, which waits for the first item's
 * view holder. click idles the main looper after a tap, so dialogs and posted work have run before
 * the next lookup. The tests cover setting the video wallpaper with sound, a download that
 * outlives its page, an item without assets, and the file and media store row a download leaves.
 */
package com.sollalia.lib.wallpager.module.wallpager.livewallpager

import android.app.WallpaperManager
import android.content.ComponentName
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.core.os.bundleOf
import com.galtalin.base.awaitMain
import com.galtalin.lib.dialog.BaseDialog
import com.sollalia.lib.wallpager.R
import com.sollalia.lib.wallpager.WallpagerTestEnv
import com.sollalia.lib.wallpager.data.bean.WallpagerReq
import com.sollalia.lib.wallpager.module.service.VideoWallpaper
import com.sollalia.lib.wallpager.utils.Config
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LiveWallpaperDetailsFragmentTest {
    private val env = WallpagerTestEnv(online = false)
    private lateinit var page: LiveWallpaperDetailsFragment

    @Before
    fun open() {
        // Position 0 makes the first wallpaper the shown page. pageView always looks up the view
        // holder at adapter position 0, so the two must agree.
        val host = env.open(
            LiveWallpaperDetailsFragment::class.java,
            bundleOf(Config.BUNDLE_WALLPAPER_LIST to ArrayList(env.wallpapers(WallpagerReq.TYPE_LIVE)), Config.BUNDLE_WALLPAPER_POSITION to 0)
        )
        page = host.supportFragmentManager.fragments.filterIsInstance<LiveWallpaperDetailsFragment>().single()
        awaitMain { page.mRecyclerView.findViewHolderForAdapterPosition(0) != null }
    }

    @After
    fun stop() = env.stop()

    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Both !! fail the test at once if the first page is not bound or lacks the requested view.
     */
    private fun pageView(id: Int) = page.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id)!!

    /**
     * The video file held in the backend's asset folder, read relative to the working directory.
     * Comparing bytes with it shows that the page copied the asset unchanged.
     */
    private val stubVideo = File("stubs/com/sollalia/stubserver/data/asset/wallpaper/live_blue.mp4")

    @Test
    fun setWallpaperWithSoundOpensTheChooserAtVideoWallpaper() {
        click(pageView(R.id.ll_set_wallpaper))
        // click_ll_sound picks the with-sound option, which is checked below through
        // VideoWallpaper.isVolume.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.click_ll_sound)!!)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter)!!)

        val host = page.requireActivity()
        // peekNextStartedActivity waits without consuming the intent, so nextStartedActivity on
        // the next line still gets it.
        awaitMain { shadowOf(host).peekNextStartedActivity() != null }
        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        assertEquals(
            ComponentName(host, VideoWallpaper::class.java),
            chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
        assertTrue(VideoWallpaper.isVolume)
        // videoUrl must name a local file with the same bytes as the backend asset. A remote URL
        // would make File.readBytes fail.
        assertArrayEquals(stubVideo.readBytes(), File(VideoWallpaper.videoUrl).readBytes())
    }

    @Test
    fun aDownloadEndsInTheGalleryAfterThePageIsLeft() {
        // The tap is not followed by an idle, and the fragment is removed right after it. The
        // download therefore has to finish after the page is gone for the success toast to appear.
        pageView(R.id.img_download).performClick()
        page.parentFragmentManager.beginTransaction().remove(page).commitNow()
        awaitMain { ShadowToast.getTextOfLatestToast() == "下载成功,请在手机相册中查看~" }
    }

    @Test
    fun anItemWithoutAssetsHasNothingToShareDownloadOrSet() {
        // copy(asset = emptyList()) keeps the item but drops every asset, so share, download and
        // set have nothing to work from.
        val host = env.open(
            LiveWallpaperDetailsFragment::class.java,
            bundleOf(Config.BUNDLE_WALLPAPER_LIST to arrayListOf(env.wallpapers(WallpagerReq.TYPE_LIVE)[0].copy(asset = emptyList())), Config.BUNDLE_WALLPAPER_POSITION to 0)
        )
        page = host.supportFragmentManager.fragments.filterIsInstance<LiveWallpaperDetailsFragment>().single()
        awaitMain { page.mRecyclerView.findViewHolderForAdapterPosition(0) != null }
        click(pageView(R.id.img_share))
        click(pageView(R.id.img_download))
        click(pageView(R.id.ll_set_wallpaper))
        // None of the three taps added a BaseDialog. With an asset, the set-wallpaper tap shows a
        // dialog, as the first test relies on.
        assertEquals(emptyList<BaseDialog>(), host.supportFragmentManager.fragments.filterIsInstance<BaseDialog>())
    }

    @Test
    fun downloadWritesTheVideoIntoTheWallpaperDirectory() {
        click(pageView(R.id.img_download))
        // The download is expected directly under the storage directory, named live_blue.mp4 after
        // the asset. stop deletes that directory after each test, so files from one test never
        // show up in another.
        val file = File(Config.NBJY_WALLPAGER_STORAGE_DIR + "live_blue.mp4")
        awaitMain { ShadowToast.getTextOfLatestToast() == "下载成功,请在手机相册中查看~" }
        assertArrayEquals(stubVideo.readBytes(), file.readBytes())
        // Exactly one MediaStore video row, named like the file, shows that the download was also
        // registered for the gallery and not only written to disk.
        val names = page.requireContext().contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
            .use { generateSequence { if (it.moveToNext()) it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)) else null }.toList() }
        assertEquals(listOf(file.name), names)
    }
}
