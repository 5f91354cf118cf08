/*
 * Tests the offer to comment in the app store for a free save. A ResourceUnlockEvent shows the
 * offer dialog, and accepting it copies a line of comment.txt to the clipboard and opens the
 * store. The host is then paused, the main looper's clock is moved on, and the host is resumed.
 * Twelve seconds away records the comment and saves the first emote, while eleven records nothing
 * and shows a toast.
 */
package com.sollalia.emote.app.module.emote

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Looper
import android.view.View
import com.galtalin.base.awaitMain
import com.galtalin.lib.R
import com.galtalin.lib.dialog.BaseDialog
import com.sollalia.emote.app.common.SpHelper
import com.sollalia.emote.app.data.event.ResourceUnlockEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** AppStoreUtils is instrumented so that its clock is the looper's, which the test moves on. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.galtalin.lib.utils"])
class FavorableCommentTest : EmoteDetailTestBase() {

    /** Leaves the VIP page, takes the comment offer and stays in the (Xiaomi) store for [seconds]. */
    private fun commentWithAStoreVisitOf(seconds: Long) {
        // The manufacturer is changed through reflection, and the store's package is installed, so
        // that the store intent chooses that market.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "Xiaomi")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.xiaomi.market" })
        grantStorage()
        val (host, _) = open(0)

        // Posting the event is what shows the offer dialog on the host.
        EventBus.getDefault().post(ResourceUnlockEvent())
        idle()
        val dialog = host.get().supportFragmentManager.fragments.filterIsInstance<BaseDialog>().single()
        dialog.requireView().findViewById<View>(R.id.btn_submit)!!.performClick()
        idle()

        val store = shadowOf(host.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("com.xiaomi.market", store.`package`)
        val copied = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        // The copied text must be one of the lines in the app's comment.txt asset.
        assertTrue(app.assets.open("comment.txt").reader().readLines().contains(copied))

        // Pausing and resuming around the looper advance makes the host look as if it had been
        // left for the given time.
        host.pause()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        host.resume()
        idle()
    }

    @Test
    fun aStoreVisitOfTwelveSecondsRecordsTheCommentAndSavesTheEmote() {
        commentWithAStoreVisitOf(12)

        assertTrue(SpHelper.getFavorableCommentStatus(app))
        awaitMain { ShadowToast.getTextOfLatestToast() == "已保存至相册" }
        assertArrayEquals(asset(urls[0]).readBytes(), savedFile(urls[0]).readBytes())
    }

    @Test
    fun aShorterStoreVisitRecordsNothing() {
        // Eleven seconds falls below the time that the twelve-second test accepts, so nothing is
        // recorded or saved.
        commentWithAStoreVisitOf(11)

        assertFalse(SpHelper.getFavorableCommentStatus(app))
        assertEquals("只有好评才可以免费添加一次哟！", ShadowToast.getTextOfLatestToast())
        assertFalse(savedFile(urls[0]).exists())
    }
}
