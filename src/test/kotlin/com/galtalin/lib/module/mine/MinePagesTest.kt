/*
 * Walks the pages under the mine tab as a user would. Each test opens a page through its start
 * helper and lets launchNext build the started activity. It then taps rows by their visible text
 * and checks toasts, started intents, loaded URLs and what reached the BackendServer. Koin starts
 * with the lib's net and view-model modules unless something already started it. Teardown clears
 * the stored user and stops Koin and the server, so every test begins fresh.
 */
package com.galtalin.lib.module.mine

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galtalin.base.arch.BaseVMFragment
import com.galtalin.base.awaitMain
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.R
import com.galtalin.lib.common.AhzxSpHelper
import com.galtalin.lib.databinding.FragmentLookBillManageBinding
import com.galtalin.lib.di.AhzxModule
import com.galtalin.lib.dialog.BaseDialog
import com.galtalin.lib.module.mine.about.AboutUsFragment
import com.galtalin.lib.module.mine.about.bill.detail.LookBillDetailFragment
import com.galtalin.lib.module.mine.about.complaint.bill.QuickLookBillFragment
import com.galtalin.lib.module.mine.account.AccountSettingFragment
import com.galtalin.lib.module.mine.feedback.FeedbackFragment
import com.galtalin.lib.module.mine.privacy.PrivacyListFragment
import com.galtalin.lib.module.web.WebPageFragment
import com.galtalin.lib.module.wechatlogin.launchNext
import com.galtalin.lib.net.MainApi
import com.galtalin.lib.data.bean.LoginReq
import com.sollalia.stubserver.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

/** Fragment hosted by the activity IntentStarter.startFragment opened. */
fun FragmentActivity.page(): BaseVMFragment<*, *> =
    supportFragmentManager.fragments.filterIsInstance<BaseVMFragment<*, *>>().single()

/** The shown view showing [text]. */
fun View.find(text: String): View? = when {
    // A view that is not VISIBLE hides its whole subtree, so the search stops there; visibility of
    // ancestors above the starting view is not checked.
    visibility != View.VISIBLE -> null
    // Only an exact match of the whole text counts.
    this is TextView && this.text.toString() == text -> this
    // Searches depth first and returns the first match in child order.
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
    else -> null
}

/** Taps the view showing [text] (or the row holding it), as a user would. */
fun View.tap(text: String) {
    // Throws if the text isn't shown. Otherwise it climbs parents to the nearest view with a click
    // listener, so tapping a label inside a clickable row taps the row.
    var view = find(text)!!
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
    // One second of looper time lets the click's posted and delayed work, such as starts and
    // toasts, run before the caller asserts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

fun FragmentActivity.tap(text: String) = window.decorView.tap(text)

/** The galtalin pages behind the mine tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MinePagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer().start()

    @Before
    fun setUp() {
        com.sollalia.emote.app.installSigned(app)
        // The application under test may already have started Koin, and a second startKoin would
        // throw.
        if (GlobalContext.getOrNull() == null) startKoin {
            androidContext(app)
            modules(AhzxModule.netModule, AhzxModule.viewModelModule)
        }
    }

    @After
    fun tearDown() {
        AhzxLib.clearUserInfo(app)
        stopKoin()
        backend.stop()
    }

    @Test
    fun privacyRowsOpenTheirPagesFromTheBackend() {
        PrivacyListFragment.start(app)
        val list = launchNext() as FragmentActivity
        // Each triple holds the row label, the title the web page should show in its toolbar, and
        // the agreement file the server serves.
        for ((row, title, page) in listOf(
            Triple("隐私政策", "隐私政策", "privacy.html"),
            Triple("用户协议", "用户协议", "user.html"),
            Triple("个人信息收集清单", "已收集个人信息清单", "privacy-list.html"),
            Triple("第三方SDK清单", "SDK共享清单", "sdk-list.html"),
        )) {
            list.tap(row)
            val web = (launchNext() as FragmentActivity).page() as WebPageFragment
            assertEquals(title, web.mToolBar!!.title)
            val url = shadowOf(web.mViewBinding.webView).lastLoadedUrl
            assertEquals("${backend.url}/agreement/$page", url)
            // Fetches the URL over the network to confirm that the server's page carries the same
            // title as the toolbar.
            assertTrue(URL(url).readText().contains("<title>$title</title>"))
        }
    }

    @Test
    fun aboutUsRows() {
        AboutUsFragment.start(app)
        val about = launchNext() as FragmentActivity
        about.tap("QQ客服")
        assertEquals("未安装QQ，请先安装QQ应用", ShadowToast.getTextOfLatestToast())
        // Without the QQ package installed, the tap shows only a toast and starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)

        // Once the package is registered, the same tap sends a view intent with the chat scheme
        // instead.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        about.tap("QQ客服")
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertTrue(chat.dataString!!.startsWith("mqqwpa://im/chat"))

        about.tap("在线反馈")
        assertTrue((launchNext() as FragmentActivity).page() is FeedbackFragment)
        about.tap("广告投诉")
        val complaint = launchNext() as FragmentActivity
        complaint.tap("快速查看账单")
        assertTrue((launchNext() as FragmentActivity).page() is QuickLookBillFragment)
    }

    @Test
    fun lookBillTabsShowTheirPictures() {
        AboutUsFragment.start(app)
        (launchNext() as FragmentActivity).tap("查看账单")
        val manage = (launchNext() as FragmentActivity).page()
        val binding = manage.mViewBinding as FragmentLookBillManageBinding
        // Each triple holds the tab index, its label and the colour expected on that tab's
        // picture.
        for ((index, tab, color) in listOf(Triple(0, "微信账单", 0xFF07C160.toInt()), Triple(1, "支付宝账单", 0xFF1677FF.toInt()))) {
            binding.tabTopLayout.getTabAt(index)!!.select()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, binding.tabTopLayout.getTabAt(index)!!.text)
            // Several detail fragments may exist at once, so the shown one is picked as the single
            // resumed fragment.
            val shown = manage.childFragmentManager.fragments.filterIsInstance<LookBillDetailFragment>()
                .single { it.isResumed }
            val picture = shown.requireView().findViewById<android.widget.ImageView>(R.id.iv_bill_info)!!.drawable
            assertEquals(color, (picture as GradientDrawable).color!!.defaultColor)
        }
    }

    @Test
    fun aFeedbackReachesTheBackendAndAnEmptyOneIsRefused() {
        FeedbackFragment.start(app)
        val host = launchNext() as FragmentActivity
        val page = host.page() as FeedbackFragment
        // Submitting with empty content is refused with a toast, and nothing is sent.
        host.tap("提交")
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())

        page.mViewBinding.layoutType.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The type picker is a BaseDialog fragment; tapping an option in its window writes that
        // type onto the page.
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<BaseDialog>().single()
        dialog.dialog!!.window!!.decorView.tap("功能使用")
        assertEquals("功能使用", page.mViewBinding.tvTypeDesc.text.toString())
        (page.mViewBinding.editFeedbackCont.getChildAt(0) as EditText).setText("保存的表情找不到了")
        page.mViewBinding.editPhone.setText("me@mail.example")
        host.tap("提交")
        awaitMain { host.isFinishing }

        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        val sent = backend.feedbacks.single()
        // The chosen type arrives as a number, 3 for this option, together with the typed content
        // and the contact.
        assertEquals(3, sent.get("type").asInt)
        assertEquals("保存的表情找不到了", sent.get("content").asString)
        assertEquals("me@mail.example", sent.get("contact").asString)
    }

    @Test
    fun accountSettingShowsTheUserAndLogsOut() {
        // Logs in through the real MainApi against the server, so the stored user carries the
        // nickname the page should show.
        val user = runBlocking { GlobalContext.get().get<MainApi>().userLogin(LoginReq("wx-code-alice")) }
        AhzxSpHelper.setUser(app, user)
        AccountSettingFragment.start(app)
        val host = launchNext() as FragmentActivity
        assertNotNull(host.window.decorView.find("Alice"))
        host.tap("退出登录")

        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast())
        // Logging out finishes the page and leaves no stored user.
        assertTrue(host.isFinishing)
        assertNull(AhzxLib.getUserInfo(app))
    }
}
