package com.galtalin.lib.module.wechatlogin

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galtalin.base.awaitMain
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.R
import com.galtalin.lib.common.AhzxSpHelper
import com.galtalin.lib.data.bean.LoginResp
import com.galtalin.lib.data.event.UserLoginEvent
import com.galtalin.lib.module.base.AhzxViewModel
import com.galtalin.lib.net.NetConfig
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
import org.robolectric.shadows.ShadowToast

class LoginHost : FragmentActivity() {
    val observer by lazy { AhzxLoginActivity.LoginResultLauncherLifecycleObserver(activityResultRegistry) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(observer)
    }
}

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

    /** executeAfterLogin from a host: the login screen opens; its WeChat button is tapped. */
    private fun openLoginAndTapWeChat(host: LoginHost, block: () -> Unit): Activity {
        AhzxLoginActivity.executeAfterLogin(host.observer, host, null, block)
        val login = launchNext()
        assertTrue(login is WeChatLoginActivity)
        login.findViewById<View>(R.id.btn_wechat_login)!!.performClick()
        launchNext() // WeChat's authorization page answers ...
        launchNext() // ... to the app's wxapi.WXEntryActivity
        return login
    }

    @Test
    fun aGuestLogsInWithWeChatAndTheBlockRunsAfterwards() {
        val host = Robolectric.buildActivity(LoginHost::class.java).setup().get()
        var ran = 0
        val login = openLoginAndTapWeChat(host) { ran++ }
        assertEquals(0, ran)

        awaitMain { login.isFinishing }
        shadowOf(host).receiveResult(login.intent, shadowOf(login).resultCode, null)
        awaitMain { ran == 1 }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("Alice", AhzxLib.getUserInfo(app)!!.nickname)
        assertFalse(AhzxLib.userIsVip(app))
        val session = AhzxSpHelper.getRequestSession(app)!!
        assertEquals(session, NetConfig.COMMON_HEADERS["Cookie"])
        assertEquals(1, events.size)

        // A logged-in user: the block runs at once, no login screen.
        AhzxLoginActivity.executeAfterLogin(host.observer, host) { ran++ }
        assertEquals(2, ran)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aCancelledWeChatAnswerLeavesTheUserLoggedOut() {
        WeChatStandIn.nextAuthAnswer = BaseResp.ErrCode.ERR_USER_CANCEL
        val host = Robolectric.buildActivity(LoginHost::class.java).setup().get()
        var ran = false
        val login = openLoginAndTapWeChat(host) { ran = true }
        awaitMain { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("已取消微信登录", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertFalse(ran)
        assertFalse(AhzxLib.userIsLogin(app))
        assertTrue(events.isEmpty())
    }

    @Test
    fun a401ClearsTheUserAndOpensLogin() {
        AhzxSpHelper.setUser(app, LoginResp(nickname = "Alice", mStatus = false))
        AhzxSpHelper.setRequestSession(app, "SESSION=expired")
        NetConfig.COMMON_HEADERS["Cookie"] = "SESSION=expired"

        val viewModel = object : AhzxViewModel(app as Application) {}
        viewModel.execute { AhzxLib.queryUserInfo(app) }
        awaitMain { !AhzxLib.userIsLogin(app) }

        assertNull(AhzxSpHelper.getRequestSession(app))
        assertNull(NetConfig.COMMON_HEADERS["Cookie"])
        val login = shadowOf(app).nextStartedActivity
        assertEquals(WeChatLoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
