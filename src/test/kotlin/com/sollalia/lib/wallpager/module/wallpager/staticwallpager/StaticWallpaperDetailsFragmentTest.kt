/*
 * Drives the static wallpaper detail page, opened at the second of the first three backend
 * wallpapers. Most tests run with the build in audit; one runs online, where a non-member meets
 * the VIP gate. open builds a fresh WallpagerTestEnv per test, so env is only set once open has
 * run, and stop relies on every test calling open. click waits for the view holder at position 1
 * and idles the main looper after the tap. clickInDialog and closeRewardVideo act on the shown
 * dialogs in the same way. texts gathers every TextView's text under a view, so the reward video
 * dialog can be found by what it says.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import android.app.WallpaperManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.anythink.core.api.ATStandIn
import com.galtalin.base.arch.FragmentHostActivity
import com.galtalin.base.awaitMain
import com.galtalin.lib.dialog.BaseDialog
import com.galtalin.lib.module.dialog.AhzxLoadDialogKtx
import com.sollalia.emote.app.data.event.ResourceUnlockEvent
import com.sollalia.emote.app.module.mine.vip.VipFragment
import com.sollalia.lib.wallpager.R
import com.sollalia.lib.wallpager.WallpagerTestEnv
import com.sollalia.lib.wallpager.data.bean.WallpagerModel
import com.sollalia.lib.wallpager.data.bean.WallpagerReq
import com.sollalia.lib.wallpager.utils.Config
import com.sollalia.lib.wallpager.utils.ImgUtils
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class StaticWallpaperDetailsFragmentTest {
    private lateinit var env: WallpagerTestEnv

    @After
    fun stop() = env.stop()

    /** Opens the second of three wallpapers; [asset] replaces its assets. */
    private fun open(online: Boolean, asset: List<WallpagerModel>? = null): StaticWallpaperDetailsFragment {
        env = WallpagerTestEnv(online)
        // take(3) with position 1 gives the opened page a neighbour on each side. asset replaces
        // only list[1], the item every click reaches.
        val list = ArrayList(env.wallpapers(WallpagerReq.TYPE_STATIC).take(3))
        if (asset != null) list[1] = list[1].copy(asset = asset)
        val host = env.open(
            StaticWallpaperDetailsFragment::class.java,
            bundleOf(Config.BUNDLE_WALLPAPER_LIST to list, Config.BUNDLE_WALLPAPER_POSITION to 1, Config.BUNDLE_WALLPAPER_PAGE to 1)
        )
        return host.supportFragmentManager.fragments.filterIsInstance<StaticWallpaperDetailsFragment>().single()
    }

    private fun StaticWallpaperDetailsFragment.click(id: Int) {
        awaitMain { mRecyclerView.findViewHolderForAdapterPosition(1) != null }
        mRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickInDialog(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Closes the reward video (the stand-in's dialog that names it). */
    private fun closeRewardVideo() {
        // last picks the newest dialog that is still showing and mentions the reward video ad, so
        // older dialogs under it stay open. It throws when no such dialog is showing, which fails
        // the test.
        ShadowDialog.getShownDialogs().last { dialog ->
            dialog.isShowing && dialog.window!!.decorView.let { it is ViewGroup && texts(it).any { t -> "reward video ad" in t } }
        }.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether the activity started since the last look is the VIP page (the app's route for the VIP gate). */
    private fun vipOpened() =
        shadowOf(env.app).nextStartedActivity?.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT) == VipFragment::class.java.name

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun setWallpaperSetsTheScreenChosenInTheDialog() {
        val page = open(online = false)
        val shadow = shadowOf(WallpaperManager.getInstance(env.app))

        page.click(R.id.ll_set_wallpaper)
        clickInDialog(R.id.set_wallpaper)
        clickInDialog(R.id.btn_enter)
        // Choosing set_wallpaper sets only the system screen, so the lock bitmap stays null. The
        // second round then sets the lock screen on its own.
        awaitMain { shadow.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        assertNull(shadow.getBitmap(WallpaperManager.FLAG_LOCK))

        page.click(R.id.ll_set_wallpaper)
        clickInDialog(R.id.set_lock_screen)
        clickInDialog(R.id.btn_enter)
        awaitMain { shadow.getBitmap(WallpaperManager.FLAG_LOCK) != null }
    }

    @Test
    fun aDownloadCutOffPartwayLeavesNoFileToShare() {
        // Sends the start of a chunked image body, then closes the connection (the page's image
        // load asks too).
        val server = ServerSocket(0, 5, InetAddress.getLoopbackAddress())
        // Answers every connection the same way until accept throws once the server is closed.
        // runCatching turns that failure into null, and the elvis break ends the thread. Each
        // reply declares a chunk of hex 1000 (4096) bytes but sends only 2048, then use closes the
        // socket, so the body ends short.
        thread {
            while (true) runCatching { server.accept() }.getOrNull()?.use {
                // The request (up to 8192 bytes) is read before the reply so the client has sent
                // its headers. Its content is never looked at.
                it.getInputStream().read(ByteArray(8192))
                it.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n1000\r\n".toByteArray() + ByteArray(2048))
            } ?: break
        }
        val url = "http://127.0.0.1:${server.localPort}/cut.jpg"
        val page = open(online = false, listOf(WallpagerModel(1, url)))

        page.click(R.id.img_download)
        awaitMain { ShadowToast.getTextOfLatestToast() == "下载失败" }
        server.close()
        // ImgUtils.getFileNameWithSuffix gives the name the download would have used, so this
        // checks that no partial file is left under it.
        assertFalse(File(Config.NBJY_WALLPAGER_STORAGE_DIR + ImgUtils.getFileNameWithSuffix(url)).exists())
    }

    @Test
    fun anItemWithoutAssetsHasNothingToShareDownloadOrSet() {
        val page = open(online = false, emptyList())
        page.click(R.id.img_share)
        page.click(R.id.img_download)
        page.click(R.id.ll_set_wallpaper)
        assertEquals(emptyList<BaseDialog>(), page.requireActivity().supportFragmentManager.fragments.filterIsInstance<BaseDialog>())
    }

    @Test
    fun aSecondLoadingDialogTakesThePlaceOfTheFirst() {
        val page = open(online = false)
        // run with AhzxLoadDialogKtx as receiver brings its loading-dialog extensions on fragments
        // into scope.
        AhzxLoadDialogKtx.run {
            page.showLoadingDialog("资源解锁中...", true)
            shadowOf(Looper.getMainLooper()).idle()
            page.showLoadingDialog("资源解锁中...", true)
            shadowOf(Looper.getMainLooper()).idle()
            page.hideLoadingDialog()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Two shows and then a single hide must leave no BaseDialog among the child fragments. If
        // the second show had stacked a new dialog instead of replacing the first, one would
        // remain.
        assertEquals(emptyList<BaseDialog>(), page.childFragmentManager.fragments.filterIsInstance<BaseDialog>())
    }

    @Test
    fun onlineANonMemberIsGatedUntilAWatchedRewardVideoGrantsOneUse() {
        val page = open(online = true)
        // The expected file name is derived from the opened item's first asset URL through
        // ImgUtils, as in the cut-off download test.
        val file = File(Config.NBJY_WALLPAGER_STORAGE_DIR + ImgUtils.getFileNameWithSuffix(page.mAdapter.currentList[1].asset!![0].url!!))
        fun download() {
            page.click(R.id.img_download)
            // The sleep gives a download started off the main thread 300 ms to land before
            // file.exists is checked. A missing file afterwards then means no download was made.
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
        }

        download()
        assertFalse(file.exists())
        assertTrue(vipOpened())

        // Leaving the VIP page offers the unlock dialog; a video closed early grants nothing.
        EventBus.getDefault().post(ResourceUnlockEvent())
        shadowOf(Looper.getMainLooper()).idle()
        // The unlock dialog only appears once the posted ResourceUnlockEvent has been handled on
        // the idled looper. The event is sent by hand because the VIP activity is only recorded,
        // never launched.
        clickInDialog(R.id.unlock_look_video)
        // Closing at once, with no looper time passed, ends the video before
        // ATStandIn.REWARD_VIDEO_MS has run out.
        closeRewardVideo()
        download()
        assertFalse(file.exists())
        assertTrue(vipOpened())

        EventBus.getDefault().post(ResourceUnlockEvent())
        shadowOf(Looper.getMainLooper()).idle()
        clickInDialog(R.id.unlock_look_video)
        // Advancing the main looper by REWARD_VIDEO_MS lets ATStandIn's reward video run its full
        // length before it is closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATStandIn.REWARD_VIDEO_MS))
        closeRewardVideo()
        // A plain click, not download(): the wait below is for the file itself, with no fixed
        // sleep.
        page.click(R.id.img_download)
        awaitMain { file.exists() }
        assertFalse(vipOpened())

        // The use is spent: the next download is gated again.
        assertTrue(file.delete())
        // file.delete() above must return true, so this exists check can only see a file from the
        // new download.
        download()
        assertFalse(file.exists())
        assertTrue(vipOpened())
    }
}
