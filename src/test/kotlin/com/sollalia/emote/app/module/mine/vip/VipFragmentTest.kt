/*
 * Tests VipFragment and AhzxVipFragment's result observer against a locally started BackendServer
 * and its Billing switch. Each test installs the signature, starts Koin when a previous tearDown
 * has stopped it, and clears user info, so it begins as a guest. openVip calls VipFragment.start
 * from a throwaway activity, and launchNext builds whatever activity was started. Payment tests
 * log in first and keep the session cookie. The first pay attempt fails until Billing.payNext
 * allows the next one. An EventBus subscriber counts unlock events on back.
 */
package com.sollalia.emote.app.module.mine.vip

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galtalin.base.arch.FragmentHostActivity
import com.galtalin.base.awaitMain
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.common.AhzxSpHelper
import com.galtalin.lib.data.bean.LoginReq
import com.galtalin.lib.data.bean.PayChannel
import com.galtalin.lib.module.mine.vip.AhzxVipFragment
import com.galtalin.lib.module.wechatlogin.installWeChat
import com.galtalin.lib.module.wechatlogin.launchNext
import com.galtalin.lib.module.wechatlogin.startKoinIfNeeded
import com.galtalin.lib.net.MainApi
import com.sollalia.emote.app.data.event.ResourceUnlockEvent
import com.sollalia.emote.app.wxapi.WXPayEntryActivity
import com.sollalia.stubserver.BackendServer
import com.sollalia.stubserver.Billing
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer().start()

    @Before
    fun setUp() {
        // startKoinIfNeeded is needed because tearDown calls stopKoin after every test.
        com.sollalia.emote.app.installSigned(app)
        startKoinIfNeeded()
        AhzxLib.clearUserInfo(app)
    }

    @After
    fun tearDown() {
        AhzxLib.clearUserInfo(app)
        stopKoin()
        backend.stop()
    }

    /** Opens the VIP page from another screen, as MineFragment does, and waits for the goods. */
    private fun openVip(): Pair<FragmentHostActivity, VipFragment> {
        // launchNext builds the activity that start requested. The resulting host must hold
        // exactly one fragment, the VipFragment.
        VipFragment.start(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val host = launchNext() as FragmentHostActivity
        val page = host.supportFragmentManager.fragments.single() as VipFragment
        return host to page
    }

    /**
     * The goods list is measured and laid out by hand at 1080 by 2000, so view holders exist for
     * findViewHolderForAdapterPosition.
     */
    private fun goods(page: VipFragment): RecyclerView = page.mViewBinding.priceRecyclerView.apply {
        measure(0, 0)
        layout(0, 0, 1080, 2000)
    }

    @Test
    fun theGoodsComeFromTheBackendAndATapSelectsOne() {
        val (_, page) = openVip()
        // Waits until the backend's three goods are loaded. The other list holds six items.
        awaitMain { page.mViewBinding.priceRecyclerView.adapter?.itemCount == 3 }

        assertEquals(6, page.mViewBinding.recyclerView.adapter!!.itemCount)
        // The yearly good is selected by default. Tapping row 0 selects the monthly good, and only
        // row 0's flag is then set.
        assertEquals("年度会员", page.mViewModel.oSelectGood.value!!.name)
        goods(page).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("月度会员", page.mViewModel.oSelectGood.value!!.name)
        assertEquals(listOf(true, false, false), page.mViewModel.mGoodList.map { it.selected == true })
    }

    @Test
    fun payIsRefusedUntilThePaymentIsMadeThenTheUserIsVip() {
        // The login result is saved as the current user, and the cookie is kept as the session.
        AhzxSpHelper.setUser(app, runBlocking { get<MainApi>(MainApi::class.java).userLogin(LoginReq("wx-code-bob")) })
        AhzxSpHelper.setRequestSession(app, com.galtalin.lib.net.NetConfig.COMMON_HEADERS["Cookie"]!!) // as the login screen keeps it
        val (host, page) = openVip()
        awaitMain { page.mViewModel.oSelectGood.value != null }

        // Without Billing.payNext, the payment fails: a toast appears, the user is not VIP locally
        // or on the server (mStatus false), and the page stays open.
        page.mViewBinding.btnPay.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("购买失败，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertFalse(AhzxLib.userIsVip(app))
        assertFalse(runBlocking { AhzxLib.queryUserInfo(app) }.mStatus!!)
        assertFalse(host.isFinishing)

        // payNext lets the next payment succeed. The page then shows a success toast, marks the
        // user VIP and finishes with RESULT_OK.
        Billing.payNext()
        page.mViewBinding.btnPay.performClick()
        awaitMain { host.isFinishing }
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast())
        assertTrue(AhzxLib.userIsVip(app))
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
    }

    @Test
    fun weChatPayIsAnsweredThroughWXPayEntryActivity() {
        installWeChat()
        AhzxSpHelper.setUser(app, runBlocking { get<MainApi>(MainApi::class.java).userLogin(LoginReq("wx-code-bob")) })
        AhzxSpHelper.setRequestSession(app, com.galtalin.lib.net.NetConfig.COMMON_HEADERS["Cookie"]!!) // as the login screen keeps it
        val (host, page) = openVip()
        awaitMain { page.mViewModel.oSelectGood.value != null }
        // With the WeChat channel, payment goes out through an activity start. The first
        // launchNext builds WeChat's pay page, which in turn starts WXPayEntryActivity.
        page.mViewModel.oPayChannel.value = PayChannel.WECHAT

        Billing.payNext()
        page.mViewBinding.btnPay.performClick()
        awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        launchNext() // WeChat's pay page answers ...
        assertTrue(launchNext() is WXPayEntryActivity) // ... to the app
        awaitMain { host.isFinishing }
        assertTrue(AhzxLib.userIsVip(app))
    }

    @Test
    fun theVipResultObserverRunsTheCallbackOfTheResult() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The observer is added to a Fragment's lifecycle, and that fragment is committed, so the
        // observer receives the lifecycle events it needs before launch is called.
        val observer = AhzxVipFragment.VipResultLauncherLifecycleObserver(host.activityResultRegistry)
        val owner = Fragment().apply { lifecycle.addObserver(observer) }
        host.supportFragmentManager.beginTransaction().add(owner, null).commitNow()
        val results = mutableListOf<String>()

        // Each launch takes a success and a fail callback. RESULT_OK runs the first and
        // RESULT_CANCELED the second, one callback per launch, in order.
        observer.launch(Intent(host, FragmentHostActivity::class.java), { results += "success" }, { results += "fail" })
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        observer.launch(Intent(host, FragmentHostActivity::class.java), { results += "success" }, { results += "fail" })
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf("success", "fail"), results)
    }

    @Test
    fun aFailedGoodsLoadSaysSoAndCloses() {
        // With the server stopped before the page opens, the goods load fails, a toast reports it
        // and the page finishes.
        backend.stop()
        val (host, _) = openVip()
        awaitMain { host.isFinishing }
        assertEquals("加载商品信息失败，请稍后再试", ShadowToast.getTextOfLatestToast())
    }

    private var unlocked = 0

    @Subscribe
    fun onUnlock(event: ResourceUnlockEvent) {
        unlocked++
    }

    @Test
    fun backPostsResourceUnlockEvent() {
        // The subscriber is registered only around the back press, and exactly one event arrives
        // while the host finishes.
        EventBus.getDefault().register(this)
        val (host, _) = openVip()
        host.onBackPressed()
        EventBus.getDefault().unregister(this)
        assertEquals(1, unlocked)
        assertTrue(host.isFinishing)
    }
}
