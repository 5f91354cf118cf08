/*
 * Tests MineFragment hosted in a FragmentHostActivity against a locally started BackendServer.
 * openMine replays the intent that IntentStarter records on the application and waits for data
 * binding to settle. nextPage reads which fragment the last tap asked the host to show. logIn logs
 * in through MainApi, keeps the session cookie, optionally makes the user VIP and saves the fresh
 * user info. Tests then drive the page through taps, lifecycle changes and backend settings.
 * Teardown clears user info, stops the server and empties the static COMMON_HEADERS map.
 */
package com.sollalia.emote.app.module.mine

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.galtalin.base.arch.FragmentHostActivity
import com.galtalin.base.awaitMain
import com.galtalin.base.util.IntentStarter
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.common.AhzxSpHelper
import com.galtalin.lib.data.bean.BaseReq
import com.galtalin.lib.data.bean.LoginReq
import com.galtalin.lib.module.mine.about.AboutUsFragment
import com.galtalin.lib.module.mine.account.AccountSettingFragment
import com.galtalin.lib.module.mine.feedback.FeedbackFragment
import com.galtalin.lib.module.mine.find
import com.galtalin.lib.module.mine.page
import com.galtalin.lib.module.mine.privacy.PrivacyListFragment
import com.galtalin.lib.module.mine.tap
import com.galtalin.lib.net.MainApi
import com.galtalin.lib.net.NetConfig
import com.galtalin.lib.utils.AdOptionUtil
import com.sollalia.emote.app.installSigned
import com.sollalia.stubserver.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The mine tab (MineFragment on the galtalin mine page) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    companion object {
        /**
         * The app key sent in BaseReq for the ad-options request, and the key under which the
         * backend's latest version is set.
         */
        const val APP_KEY = "BylPBolsmMLdArCh3lH"
    }

    private val backend = BackendServer().start()
    /**
     * installSigned runs as this field is initialised, before any test body.
     */
    private val app = RuntimeEnvironment.getApplication().also { installSigned(it) }

    @After
    fun tearDown() {
        AhzxLib.clearUserInfo(app)
        backend.stop()
        NetConfig.COMMON_HEADERS.clear()
    }

    /**
     * Kept in a field so tests can later drive the host's lifecycle through pause, resume, stop
     * and destroy.
     */
    private lateinit var mineHost: ActivityController<FragmentHostActivity>

    /** The mine tab, opened and bound. */
    private fun openMine(): Pair<FragmentActivity, MineFragment> {
        // IntentStarter records a start on the application. Its next started intent is replayed
        // into a FragmentHostActivity, which shows MineFragment.
        IntentStarter.create(app).startFragment(MineFragment::class.java)
        mineHost = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val host = mineHost.get()
        val mine = host.page() as MineFragment
        // Waits until data binding has no pending bindings, so text read from views reflects the
        // view model.
        awaitMain { !mine.mViewBinding.hasPendingBindings() }
        return host to mine
    }

    /** The page the last tap opened (IntentStarter.startFragment's host with its fragment). */
    private fun nextPage(): String? =
        shadowOf(app).nextStartedActivity.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT)

    /**
     * With the defaults, code "wx-code-alice" logs in the user whose openid is "o-alice". Calling
     * again with vip or lifetime set updates that same user on the backend before the user info is
     * read back and saved.
     */
    private fun logIn(openid: String = "o-alice", code: String = "wx-code-alice", vip: Boolean = false, lifetime: Boolean = false) = runBlocking {
        val api = GlobalContext.get().get<MainApi>()
        api.userLogin(LoginReq(code))
        AhzxSpHelper.setRequestSession(app, NetConfig.COMMON_HEADERS["Cookie"]!!) // as the login screen keeps it
        if (vip) backend.setVip(openid, true, lifetime)
        AhzxSpHelper.setUser(app, api.getUserInfo())
    }

    @Test
    fun aGuestSeesTheLoginPromptAndTheRowsOpenTheirPages() {
        val (host, mine) = openMine()
        assertNotNull(host.window.decorView.find("立即登录"))
        assertEquals("v1.0.0", mine.mViewBinding.layoutAppVersion.detailView.text.toString())

        host.tap("账号管理")
        // A guest who taps account management gets only a toast, and no activity is started.
        assertEquals("未登录", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        host.tap("意见反馈")
        assertEquals(FeedbackFragment::class.java.name, nextPage())
        host.tap("投诉与反馈")
        assertEquals(AboutUsFragment::class.java.name, nextPage())
        host.tap("隐私清单")
        assertEquals(PrivacyListFragment::class.java.name, nextPage())

        // The version row observes the view model only while the page's view lives.
        mineHost.pause().stop().destroy()
        // After the host is destroyed, the version LiveData has no observers left.
        assertFalse(mine.mViewModel.oAppVersionDetail.hasObservers())
    }

    @Test
    fun aLoggedInUserSeesTheirMembership() {
        logIn()
        val (host, _) = openMine()
        assertNotNull(host.window.decorView.find("Alice"))
        assertNotNull(host.window.decorView.find("立即升级"))
        host.tap("账号管理")
        assertEquals(AccountSettingFragment::class.java.name, nextPage())

        // Back on the page after the purchase: it shows the membership.
        logIn(vip = true)
        // Pausing and resuming the host, then idling, lets the page pick up the VIP user info
        // saved just before.
        mineHost.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(host.window.decorView.find("已开通"))
        assertNotNull(host.window.decorView.find("您已开通会员"))
        val expiry = AhzxLib.getUserInfo(app)!!.expireTime!!
        // The expiry line is built from the stored user's expireTime.
        assertNotNull(host.window.decorView.find("会员到期：$expiry"))

        logIn(vip = true, lifetime = true)
        mineHost.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // With lifetime set, the membership text switches to the lifetime wording.
        assertNotNull(host.window.decorView.find("您已开通终生会员"))
    }

    @Test
    fun inAuditTheMemberRowIsHiddenAndTheNativeAdShows() {
        AdOptionUtil.mAdOptionInfo = runBlocking {
            // The ad options fetched with this request are stored before the page opens. With them
            // in place, the member row is gone and the native ad container is visible.
            GlobalContext.get().get<MainApi>().getInfos(BaseReq("device-1", APP_KEY, "ANDROID", "test", 2, null))
        }
        val (_, mine) = openMine()
        assertEquals(View.GONE, mine.mViewBinding.layoutMember.visibility)
        assertEquals(View.VISIBLE, mine.mViewBinding.mineAdContainer.visibility)
    }

    @Test
    fun theContactRowCopiesTheEmail() {
        val (host, _) = openMine()
        // The contact row puts the support email on the clipboard as the first clip item and
        // confirms this with a toast.
        host.tap("联系我们")
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("support@store-one.example", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("已复制邮箱地址", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theVersionRowSaysUpToDateOrOffersTheNewerVersion() {
        val (host, _) = openMine()
        host.tap("当前版本")
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        // The first host is finished before the backend changes, so the second openMine builds a
        // fresh page and view model.
        host.finish()

        // The backend now reports version 1.1.0 at code 2 for this key. The page's check turns
        // oIsNeedUpdate true before the row is tapped.
        backend.setLatestVersion(APP_KEY, 2, "1.1.0")
        val (newer, mine) = openMine()
        awaitMain { mine.mViewModel.oIsNeedUpdate.value == true }
        newer.tap("当前版本")
        awaitMain { ShadowDialog.getShownDialogs().any { it is AlertDialog } }
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single()
        assertNotNull(dialog.window!!.decorView.find("发现新版本 v1.1.0"))
        // The dialog's positive button opens the market listing for the app's own package name.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
    }
}
