/*
 * Follows the WeChat login from the mine page through WeChatLoginActivity and the WeChat entry
 * activities to a stored session. It also checks that a 401 from the server clears the user and
 * reopens login. The test class subscribes to EventBus to count UserLoginEvent posts. It registers
 * in setUp after Koin, the WeChat package and a cleared user are in place, and unregisters before
 * teardown clears the user and stops Koin and the server.
 */
package com.galtalin.lib.module.wechatlogin

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galtalin.base.arch.FragmentHostActivity
import com.galtalin.base.awaitMain
import com.galtalin.base.util.IntentStarter
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.R
import com.galtalin.lib.common.AhzxSpHelper
import com.galtalin.lib.data.bean.LoginResp
import com.galtalin.lib.data.event.UserLoginEvent
import com.galtalin.lib.module.base.AhzxViewModel
import com.galtalin.lib.module.mine.find
import com.galtalin.lib.module.mine.tap
import com.galtalin.lib.net.NetConfig
import com.sollalia.emote.app.module.mine.MineFragment
import com.sollalia.emote.app.module.mine.vip.VipFragment
import com.sollalia.stubserver.BackendServer
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.plugin.base.stub.WeChatStandIn
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer().start()
    private val events = mutableListOf<UserLoginEvent>()

    @Subscribe
    fun onLogin(event: UserLoginEvent) {
        events += event
    }

    @Before
    fun setUp() {
        startKoinIfNeeded()
        installWeChat()
        AhzxLib.clearUserInfo(app)
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        AhzxLib.clearUserInfo(app)
        stopKoin()
        backend.stop()
    }

    /** The mine tab's page, shown as IntentStarter shows a page. */
    private fun openMine(): ActivityController<FragmentHostActivity> {
        // IntentStarter needs an activity to start from, so a throwaway FragmentActivity serves;
        // the intent it starts is then built into the host.
        IntentStarter.create(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
            .startFragment(MineFragment::class.java)
        return Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    /** On the login screen, the WeChat button; WeChat's authorization page answers to the app's wxapi.WXEntryActivity. */
    private fun loginWithWeChat(login: Activity) {
        // Each launchNext builds one hop of the flow: first the WeChat side, then the app's entry
        // activity that receives its answer.
        login.findViewById<View>(R.id.btn_wechat_login)!!.performClick()
        launchNext()
        launchNext()
    }

    @Test
    fun aGuestLogsInFromTheMinePageAndSeesTheirNickname() {
        val mine = openMine()
        mine.get().tap("立即登录")
        val login = launchNext()
        assertTrue(login is WeChatLoginActivity)
        loginWithWeChat(login)
        awaitMain { login.isFinishing }

        // A pause and resume gives the mine page its resume callback, after which the nickname is
        // expected in its header.
        mine.pause().resume()
        awaitMain { mine.get().window.decorView.find("Alice") != null }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertFalse(AhzxLib.userIsVip(app))
        val session = AhzxSpHelper.getRequestSession(app)!!
        // The stored session and the Cookie header sent with requests must hold the same value.
        assertEquals(session, NetConfig.COMMON_HEADERS["Cookie"])
        assertEquals(1, events.size)
    }

    @Test
    fun theVipRowOpensTheVipPageOnlyAfterLogin() {
        val mine = openMine()
        mine.get().tap("立即升级")
        val login = launchNext()
        assertTrue(login is WeChatLoginActivity)

        // WeChat answers "cancelled": still a guest, told so, no VIP page.
        WeChatStandIn.nextAuthAnswer = BaseResp.ErrCode.ERR_USER_CANCEL
        loginWithWeChat(login)
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已取消微信登录", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertFalse(AhzxLib.userIsLogin(app))
        // peek leaves the queue untouched and shows that the cancelled login started no activity.
        assertNull(shadowOf(app).peekNextStartedActivity())

        loginWithWeChat(login)
        awaitMain { login.isFinishing }
        // The login's result is handed to the mine page by hand, playing the system's part; the
        // mine page then opens the VIP page.
        shadowOf(mine.get()).receiveResult(login.intent, shadowOf(login).resultCode, null)
        awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(VipFragment::class.java.name, shadowOf(app).nextStartedActivity.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))

        // Logged in: the VIP page opens at once.
        mine.get().tap("立即升级")
        assertEquals(VipFragment::class.java.name, shadowOf(app).nextStartedActivity.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
    }

    @Test
    fun a401ClearsTheUserAndOpensLogin() {
        // Seeds a logged-in user whose expired session sits both in preferences and in the shared
        // request headers.
        AhzxSpHelper.setUser(app, LoginResp(nickname = "Alice", mStatus = false))
        AhzxSpHelper.setRequestSession(app, "SESSION=expired")
        NetConfig.COMMON_HEADERS["Cookie"] = "SESSION=expired"

        // An anonymous subclass gives the test a concrete AhzxViewModel, so its execute and error
        // handling run the query.
        val viewModel = object : AhzxViewModel(app as Application) {}
        viewModel.execute { AhzxLib.queryUserInfo(app) }
        awaitMain { !AhzxLib.userIsLogin(app) }

        assertNull(AhzxSpHelper.getRequestSession(app))
        assertNull(NetConfig.COMMON_HEADERS["Cookie"])
        val login = shadowOf(app).nextStartedActivity
        assertEquals(WeChatLoginActivity::class.java.name, login.component!!.className)
        // Login is started from the application rather than from an activity, so the new-task flag
        // must be set.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
