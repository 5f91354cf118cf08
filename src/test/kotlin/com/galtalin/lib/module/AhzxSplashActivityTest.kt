package com.galtalin.lib.module

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtalin.base.awaitMain
import com.galtalin.lib.AhzxApplication
import com.galtalin.lib.R
import com.galtalin.lib.common.AhzxSpHelper
import com.galtalin.lib.dialog.BaseDialog
import com.sollalia.emote.app.installSigned
import com.sollalia.stubserver.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The launch flow of AhzxApplication and AhzxSplashActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AhzxSplashActivityTest.App::class)
class AhzxSplashActivityTest {
    // Stands in for the app's Application and SplashActivity until its MainActivity compiles.
    class App : AhzxApplication() {
        @Suppress("UNCHECKED_CAST")
        override val splashActivityClass get() = Splash::class.java as Class<AhzxSplashActivity>
        override fun isDebug() = false
        override fun getUMengAppKey() = "umeng-key"
        override fun getSignSHA1Info() = "A4:A7:F6:76:16:C6:45:CA:6F:49:AC:00:36:EE:72:C0:63:CF:14:3A"
        override fun getPacketSha() = "ByxEOljinWCxLbZu9uP"
        override fun getVersionCode() = 1
        override fun getTopOnAppId() = "topon-app"
        override fun getTopOnAppKey() = "topon-key"
        override fun onTerminate() {
            stopKoin()
            super.onTerminate()
        }
    }

    class Splash : AhzxSplashActivity() {
        var closed = false
        override fun getLayoutId() = com.sollalia.emote.app.R.layout.activity_splash
        override fun onSplashClosed() {
            closed = true
            super.onSplashClosed()
        }
    }

    private val backend = BackendServer().start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signed() = installSigned(app)

    @After
    fun stop() = backend.stop()

    private fun launch(): Splash = Robolectric.buildActivity(Splash::class.java).setup().get().also {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Splash.dialog(): View? =
        supportFragmentManager.fragments.filterIsInstance<BaseDialog>().firstOrNull()?.dialog?.window?.decorView

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun firstRunAsksForThePolicyThenShowsTheConfiguredSplashAd() {
        val splash = launch()
        val dialog = splash.dialog()!!
        assertTrue(texts(dialog).any { "《隐私政策》" in it })

        dialog.findViewById<View>(R.id.btn_agree)!!.performClick()
        assertTrue(AhzxSpHelper.isAgreement(app))
        // The ad config comes from the stand-in; its first splash placement is shown.
        awaitMain { texts(splash.findViewById<View>(R.id.ahzx_splash_container)!!).any { "placement b_splash_1" in it } }
        assertFalse(splash.closed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(splash.closed)
    }

    @Test
    fun laterRunSkipsTheDialog() {
        AhzxSpHelper.setAgreement(app)
        val splash = launch()
        assertEquals(null, splash.dialog())
        awaitMain { texts(splash.findViewById<View>(R.id.ahzx_splash_container)!!).any { "placement b_splash_1" in it } }
    }

    @Test
    fun disagreeingClosesTheApp() {
        val splash = launch()
        splash.dialog()!!.findViewById<View>(R.id.btn_disagree)!!.performClick()
        assertTrue(splash.isFinishing)
        assertFalse(AhzxSpHelper.isAgreement(app))
    }

    @Test
    fun anotherCertificateShowsTheSignErrorAndGoesNoFurther() {
        installSigned(app, "another certificate".toByteArray())
        AhzxSpHelper.setAgreement(app)
        val splash = launch()
        assertTrue(texts(splash.dialog()!!).contains("签名错误"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertFalse(splash.closed)
    }
}
