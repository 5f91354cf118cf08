/*
 * Tests the launch flow of SplashActivity against a locally started BackendServer. launch builds
 * the activity and idles the main looper. dialog finds the first BaseDialog's window, and texts
 * flattens a view tree to its strings. On a first run the policy dialog must be answered: agreeing
 * stores the agreement and leads to the splash ad and then MainActivity, while disagreeing
 * finishes the activity. A later run skips the dialog, and a different signing certificate stops
 * the flow at a sign-error dialog.
 */
package com.sollalia.emote.app.module.splash

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtalin.base.awaitMain
import com.galtalin.lib.R
import com.galtalin.lib.common.AhzxSpHelper
import com.galtalin.lib.dialog.BaseDialog
import com.sollalia.emote.app.installSigned
import com.sollalia.emote.app.module.main.MainActivity
import com.sollalia.stubserver.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's launch: privacy policy, ad config from the backend stand-in, splash ad, MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val backend = BackendServer().start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signed() = installSigned(app)

    @After
    fun stop() = backend.stop()

    /**
     * One idle after setup lets dialogs and work posted during creation appear.
     */
    private fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the decor view of the first BaseDialog fragment's window, or null when no such
     * dialog exists.
     */
    private fun SplashActivity.dialog(): View? =
        supportFragmentManager.fragments.filterIsInstance<BaseDialog>().firstOrNull()?.dialog?.window?.decorView

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Waits until the splash container holds some text containing the configured first splash
     * placement name.
     */
    private fun SplashActivity.awaitSplashAd() =
        awaitMain { texts(findViewById<View>(R.id.ahzx_splash_container)!!).any { "placement b_splash_1" in it } }

    @Test
    fun firstRunAsksForThePolicyThenShowsTheConfiguredSplashAdThenMain() {
        val splash = launch()
        val dialog = splash.dialog()!!
        assertTrue(texts(dialog).any { "《隐私政策》" in it })

        dialog.findViewById<View>(R.id.btn_agree)!!.performClick()
        assertTrue(AhzxSpHelper.isAgreement(app))
        // The ad config comes from the stand-in; its first splash placement is shown, then MainActivity.
        splash.awaitSplashAd()
        assertNull(shadowOf(splash).nextStartedActivity)
        // Advancing the clock by six seconds lets the splash finish, start MainActivity and finish
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterRunSkipsTheDialog() {
        AhzxSpHelper.setAgreement(app)
        val splash = launch()
        assertNull(splash.dialog())
        splash.awaitSplashAd()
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
        // With different certificate bytes, the sign-error dialog appears, and even after six
        // seconds no next activity is started.
        installSigned(app, "another certificate".toByteArray())
        AhzxSpHelper.setAgreement(app)
        val splash = launch()
        assertTrue(texts(splash.dialog()!!).contains("签名错误"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
