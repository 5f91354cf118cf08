/*
 * Covers the detail screen's paging, its VIP gate on saving and sharing, the storage-permission
 * request, saving one emote or the whole album, and sharing. Every test opens the screen through
 * EmoteDetailTestBase.open on three server URLs (two JPEGs, then a GIF). Saved files are compared
 * byte for byte with the server's asset files, and MediaStore rows are compared by display name.
 */
package com.sollalia.emote.app.module.emote

import android.content.ComponentName
import android.content.ContentUris
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.galtalin.base.arch.FragmentHostActivity
import com.galtalin.base.awaitMain
import com.galtalin.lib.dialog.BaseDialog
import com.sollalia.emote.app.R
import com.sollalia.emote.app.module.mine.vip.VipFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EmoteDetailFragmentTest : EmoteDetailTestBase() {

    @Test
    fun browsingKeepsThePagerAndTheIndexTogether() {
        // Position 1 is the middle of the three URLs, so the pager can move both ways.
        val (_, page) = open(1)
        val pager = page.mViewBinding.viewPager
        assertEquals(1, pager.currentItem)

        // A swipe to the left shows the next emote.
        pager.beginFakeDrag()
        // Dragging left by 80% of the width is far enough for the pager to settle on the next
        // page.
        pager.fakeDragBy(-pager.width * 0.8f)
        pager.endFakeDrag()
        idle()
        assertEquals(2, pager.currentItem)
        // The view model's oIndex follows the pager, so the two stay equal after a swipe.
        assertEquals(2, page.mViewModel.oIndex)

        // The index is held within 0 to 2: next on the last emote and previous on the first leave
        // it unchanged.
        page.click("下一张") // already the last: stays
        assertEquals(2, page.mViewModel.oIndex)
        page.click("上一张")
        page.click("上一张")
        page.click("上一张") // already the first: stays
        assertEquals(0, page.mViewModel.oIndex)
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun aUserWhoIsNotVipGetsTheVipPageInsteadOfASaveOrAShare() {
        grantStorage()
        val (host, page) = open(0)

        // Both entry points, the save button and the share icon, go through the same gate, so one
        // loop checks each of them.
        for (tap in listOf({ page.click("保存单张") }, { page.mViewBinding.actionBar.binding.viewActionBarRightImg.performClick() })) {
            // The reset makes the latest toast the one caused by this tap.
            ShadowToast.reset()
            tap()
            idle()
            assertEquals("请开通会员，会员享所有功能~", ShadowToast.getTextOfLatestToast())
            val started = shadowOf(host.get()).nextStartedActivity
            assertEquals(VipFragment::class.java.name, started.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        }
        // The gate stops the save before any file is written, even though storage was granted.
        assertFalse(savedFile(urls[0]).exists())
    }

    @Test
    fun aVipUserSavesTheWholeAlbumIntoTheGallery() {
        becomeVip()
        grantStorage()
        val (host, page) = open(2)
        // The last emote was saved alone before, into the download directory.
        page.click("保存单张")
        awaitMain { ShadowToast.getTextOfLatestToast() == "已保存至相册" }

        page.click("保存专辑")

        awaitMain { ShadowToast.getTextOfLatestToast() == "已保存到相册" }
        // No BaseDialog is left open once the album save has finished.
        assertEquals(emptyList<BaseDialog>(), host.get().supportFragmentManager.fragments.filterIsInstance<BaseDialog>())
        val saved = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            // Maps each gallery row's display name to its id, so that one row can be opened by
            // name afterwards.
            generateSequence { if (it.moveToNext()) it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)) to it.getLong(it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)) else null }.toMap()
        }
        // The GIF keeps its name and its bytes, so it stays animated.
        assertEquals(urls.map { savedFile(it).name }.toSet(), saved.keys)
        val gif = app.contentResolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved[savedFile(urls[2]).name]!!))!!
        assertArrayEquals(asset(urls[2]).readBytes(), gif.use { it.readBytes() })
    }

    @Test
    fun aVipUserSavesTheShownEmote() {
        becomeVip()
        grantStorage()
        val (_, page) = open(2)

        page.click("保存单张")

        awaitMain { ShadowToast.getTextOfLatestToast() == "已保存至相册" }
        assertArrayEquals(asset(urls[2]).readBytes(), savedFile(urls[2]).readBytes())
    }

    @Test
    fun aSaveEndsQuietlyAfterThePageIsLeft() {
        becomeVip()
        grantStorage()
        val (_, page) = open(2)
        // The button is found before the page is removed, since requireView throws once the
        // fragment has lost its view.
        val save = ArrayList<View>().also { page.requireView().findViewsWithText(it, "保存单张", View.FIND_VIEWS_WITH_TEXT) }.single()

        save.performClick()
        // commitNow removes the fragment synchronously while the download is still running.
        page.parentFragmentManager.beginTransaction().remove(page).commitNow()
        awaitMain { savedFile(urls[2]).exists() }
        Thread.sleep(200) // the download's end is posted right after the file appears
        // Runs the posted end of the download against the detached fragment; the test passes if
        // that throws nothing.
        idle()
    }

    @Test
    fun withoutStoragePermissionASaveExplainsWhyAndAsksAndroid() {
        becomeVip()
        val (host, page) = open(0)

        page.click("保存单张")

        // The explanation dialog lives in the page's child fragment manager, not the activity's.
        val dialog = page.childFragmentManager.fragments.filterIsInstance<BaseDialog>().single()
        val info = dialog.requireView().findViewById<TextView>(R.id.tv_dialog_privacy_info)!!
        assertEquals("保存单张图片，需要访问您手机的存储权限的读写", info.text.toString())
        dialog.requireView().findViewById<View>(R.id.tv_dialog_privacy_agree)!!.performClick()
        idle()
        // Agreeing asks Android for exactly EmoteDetailFragment.requestList, in that order.
        assertEquals(EmoteDetailFragment.requestList.toList(), shadowOf(host.get()).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun shareSendsTheImageToTheWeChatShareScreen() {
        becomeVip()
        grantStorage()
        val (host, page) = open(0)

        val shareIcon = page.mViewBinding.actionBar.binding.viewActionBarRightImg
        // A configuration change keeps the share icon that the page's layout turned on.
        page.mViewBinding.actionBar.dispatchConfigurationChanged(Configuration(app.resources.configuration))
        idle()
        assertEquals(View.VISIBLE, shareIcon.visibility)
        assertNotNull(shareIcon.drawable)
        shareIcon.performClick()
        // Once downloaded, the share dialog offers WeChat.
        var wechat: View? = null
        awaitMain {
            // The share dialog appears only after the download, and it is a fragment of the host,
            // so all of the host's fragments are searched.
            wechat = host.get().supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById(R.id.layout_share_wechat) }
            wechat != null
        }
        wechat!!.performClick()
        idle()

        val chooser = shadowOf(host.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps an ACTION_SEND intent that is aimed at one component.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"), share.component)
        assertEquals(Intent.ACTION_SEND, share.action)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared URI comes from the app's FileProvider authority and names the same file that
        // savedFile computes.
        assertEquals("com.sollalia.emote.app.provider", uri.authority)
        assertEquals(savedFile(urls[0]).name, uri.lastPathSegment)
    }
}
