/*
 * Drives NewEmoteFragment under Robolectric against a locally started BackendServer. It covers
 * text-sticker editing, style and colour choice, and the save path for a guest, a logged-in
 * non-VIP user and a VIP user. Each test opens the page as production does: NewEmoteFragment.start
 * fires an intent from a throwaway FragmentActivity, and that intent is replayed into a
 * FragmentHostActivity. The login helper logs in through MainApi, keeps the session cookie and
 * sets the VIP flag before the page opens. Every interaction ends with a main-looper idle, so
 * posted work is done before the next assertion.
 */
package com.sollalia.emote.app.module.emotediy

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fyb.flying.sticker.TextSticker
import com.galtalin.base.arch.FragmentHostActivity
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.common.AhzxSpHelper
import com.galtalin.lib.data.bean.BaseReq
import com.galtalin.lib.data.bean.LoginReq
import com.galtalin.lib.dialog.BaseDialog
import com.galtalin.lib.module.wechatlogin.WeChatLoginActivity
import com.galtalin.lib.net.MainApi
import com.galtalin.lib.net.NetConfig
import com.galtalin.lib.utils.AdOptionUtil
import com.sollalia.emote.app.R
import com.sollalia.emote.app.module.dialog.TwoBtnDialog
import com.sollalia.emote.app.module.mine.vip.VipFragment
import com.sollalia.emote.app.utils.Config
import com.sollalia.stubserver.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.sollalia.emote.app.installSigned
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import javax.imageio.ImageIO

/** The emote maker opened as the bottom tab opens it, with the backend stand-in answering ONLINE. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewEmoteFragmentTest {
    /**
     * The server starts in the field initializer, before MainApi is fetched from Koin and the ad
     * options are requested in init, so it can answer those calls.
     */
    private val backend = BackendServer().start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * MainApi comes from the global Koin container, which must already be started when this field
     * runs; installSigned is applied to the application as part of the same initialisation.
     */
    private val mainApi = GlobalContext.get().get<MainApi>().also { installSigned(app) }
    private lateinit var starter: FragmentActivity

    init {
        // The ad options are fetched once per test instance and stored in the static AdOptionUtil
        // field that the page reads. runBlocking makes the suspend call finish before any test
        // method starts.
        AdOptionUtil.mAdOptionInfo = runBlocking { mainApi.getInfos(BaseReq("device-1", "ByxEOljinWCxLbZu9uP", "ANDROID", "test", 1)) }
    }

    @After
    fun stop() {
        // User info, Koin, the backend and the static COMMON_HEADERS map, which holds the session
        // cookie, are all reset so that nothing carries over into the next test.
        AhzxLib.clearUserInfo(app)
        stopKoin()
        backend.stop()
        NetConfig.COMMON_HEADERS.clear()
    }

    /**
     * Runs every queued main-looper task, so click handlers, text watchers and posted updates have
     * all finished.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * NewEmoteFragment.start only records an intent on the starter. The test reads it from the
     * starter's shadow and builds the host activity from it, so the page receives the same extras.
     * single() fails if the host holds zero NewEmoteFragment instances or more than one.
     */
    private fun open(): NewEmoteFragment {
        starter = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NewEmoteFragment.start(starter)
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(starter).nextStartedActivity).setup().get()
        idle()
        return host.supportFragmentManager.fragments.filterIsInstance<NewEmoteFragment>().single()
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains the given
     * string, ignoring case. single() therefore requires that exactly one view in the page matches
     * the label.
     */
    private fun NewEmoteFragment.clickText(text: String) {
        val found = ArrayList<View>()
        requireView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        idle()
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
     * then fails the test at that point.
     */
    private fun RecyclerView.clickRow(position: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Sets the edit field directly. The idle lets its text listener push the change into the
     * sticker and the view model.
     */
    private fun NewEmoteFragment.type(text: String) {
        mViewBinding.editContent.setText(text)
        idle()
    }

    /**
     * The cast holds only after text mode has added its TextSticker as the current sticker.
     */
    private fun NewEmoteFragment.sticker() = mViewBinding.stickerView.currentSticker as TextSticker

    /**
     * Saving goes through the action bar's right-hand text button.
     */
    private fun NewEmoteFragment.save() {
        mViewBinding.actionBar.binding.viewActionBarRightText.performClick()
        idle()
    }

    /**
     * Logs in with a WeChat code and stores the cookie. It then marks the matching openid as VIP
     * or not, and refreshes the local user info so the page sees that state.
     */
    private fun login(code: String, vip: Boolean) {
        runBlocking { mainApi.userLogin(LoginReq(code)) }
        // Kept as the login screen keeps it, so the app's start-up does not drop the user.
        AhzxSpHelper.setRequestSession(app, NetConfig.COMMON_HEADERS["Cookie"]!!)
        // The openid is derived from the code, for example "wx-code-bob" becomes "o-bob", which is
        // the id the backend's VIP flag is keyed on.
        backend.setVip("o-" + code.removePrefix("wx-code-"), vip)
        runBlocking { AhzxLib.queryUserInfo(app) }
    }

    @Test
    fun textModeAddsOneStickerThatShowsTheTypedTextCutTo18Characters() {
        val page = open()
        assertEquals(0, page.mViewBinding.stickerView.stickerCount)
        assertEquals(View.VISIBLE, page.mViewBinding.recyclerView.visibility)

        // Switching to text mode adds exactly one sticker with the hint text, hides the image list
        // and shows the edit field.
        page.clickText("文字")
        assertEquals(1, page.mViewBinding.stickerView.stickerCount)
        assertEquals("请输入文字信息", page.sticker().text)
        assertEquals(View.GONE, page.mViewBinding.recyclerView.visibility)
        assertTrue(page.mViewBinding.editContent.isShown)

        page.type("斗图")
        assertEquals("斗图", page.sticker().text)
        // Twenty characters are cut to the first 18. The view model's oContent holds the same cut
        // text, and a toast reports the 18-character limit.
        page.type("一二三四五六七八九十一二三四五六七八九十")
        assertEquals("一二三四五六七八九十一二三四五六七八", page.sticker().text)
        assertEquals(page.sticker().text, page.mViewModel.oContent.value)
        assertEquals("最多支持18个汉字~", ShadowToast.getTextOfLatestToast())

        // Back to image mode and to text mode again: the same single sticker.
        page.clickText("图片")
        page.clickText("文字")
        // Returning to text mode reuses the existing sticker rather than adding a second one.
        assertEquals(1, page.mViewBinding.stickerView.stickerCount)
    }

    @Test
    fun aStyleAndAColourApplyToTheSticker() {
        val page = open()
        page.clickText("文字")
        page.type("Emote")
        page.mViewBinding.styleRecycleView.clickRow(1)
        // The style list has three entries, and after the tap only row 1 is marked selected.
        assertEquals(listOf(false, true, false), page.mViewModel.styleData.map { it.selected })
        val styled = page.sticker().typeface
        assertNotSame(Typeface.DEFAULT, styled)

        // Picking colour row 2 leaves the typeface chosen before unchanged, so style and colour
        // are applied independently.
        page.mViewBinding.colorRecycleView.clickRow(2)
        assertEquals(true, page.mViewModel.colorData[2].selected)
        assertEquals(styled, page.sticker().typeface)
        val sticker = page.sticker()
        // The sticker is drawn into an ARGB_8888 bitmap of its own size. At least one pixel must
        // exactly equal the selected colour string parsed with Color.parseColor.
        val drawn = Bitmap.createBitmap(sticker.width, sticker.height, Bitmap.Config.ARGB_8888)
        sticker.draw(Canvas(drawn))
        val pixels = IntArray(drawn.width * drawn.height).also { drawn.getPixels(it, 0, drawn.width, 0, 0, drawn.width, drawn.height) }
        assertTrue(pixels.any { it == Color.parseColor(page.mViewModel.colorData[2].color) })
    }

    @Test
    fun aGuestIsSentToLoginToSave() {
        val page = open()
        // Saving with no text only shows a toast asking for text.
        page.save()
        assertEquals("请先编辑文字信息~", ShadowToast.getTextOfLatestToast())

        page.clickText("文字")
        page.type("斗图")
        page.save()
        // A guest who has entered text is sent to WeChatLoginActivity instead of saving.
        val next = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(WeChatLoginActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun whileOnlineAUserWhoIsNotVipIsSentToTheVipPage() {
        login("wx-code-bob", vip = false)
        val page = open()
        page.clickText("文字")
        page.type("斗图")
        page.save()
        val next = shadowOf(page.requireActivity()).nextStartedActivity
        // The VIP page opens through FragmentHostActivity, so its class name travels in
        // EXTRA_FRAGMENT. The emote folder stays empty; isNullOrEmpty also covers listFiles
        // returning null when the folder does not exist.
        assertEquals(VipFragment::class.java.name, next.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        assertTrue(File(Config.getEmoteFilePath()).listFiles().isNullOrEmpty())
    }

    @Test
    fun aVipSavesTheEmoteAsAnImageAndIsOfferedToShareIt() {
        login("wx-code-alice", vip = true)
        // Storage permissions are granted before the page opens, so the save path can write its
        // file.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val page = open()
        page.clickText("文字")
        page.type("斗图")
        page.save()

        // Exactly one file is written, and ImageIO reads it back as an image with the same width
        // and height as the sticker view.
        val saved = File(Config.getEmoteFilePath()).listFiles()!!.single()
        val image = ImageIO.read(saved)
        assertEquals(page.mViewBinding.stickerView.width, image.width)
        assertEquals(page.mViewBinding.stickerView.height, image.height)

        // After the save, a TwoBtnDialog asks whether to share now, and its confirm button opens
        // the share list.
        val dialog = page.childFragmentManager.fragments.filterIsInstance<TwoBtnDialog>().single()
        assertEquals("已保存至相册，是否立即分享？", dialog.requireView().findViewById<TextView>(R.id.tv_content)!!.text)
        dialog.requireView().findViewById<TextView>(R.id.btn_sure)!!.performClick()
        idle()

        // The share list; WeChat gets the saved file through the FileProvider.
        val shareList = page.childFragmentManager.fragments.filterIsInstance<BaseDialog>().single()
        val found = ArrayList<View>()
        shareList.requireView().findViewsWithText(found, "微信", View.FIND_VIEWS_WITH_TEXT)
        (found.single().parent as View).performClick()
        idle()
        val sent = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The share intent targets WeChat's package with a PNG stream whose content URI carries
        // the app's FileProvider authority.
        assertEquals("com.tencent.mm", sent.component!!.packageName)
        val uri = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.sollalia.emote.app.provider", uri.authority)
        assertEquals("image/png", sent.type)
    }
}
