/*
 * Drives the real application start through SplashActivity and MainActivity against a
 * BackendServer and checks what it uploads. Each shown ad sends one ecpm record, each install
 * sends one activation, and nothing is sent once the package's channel meta-data is replaced. It
 * also checks two more things: a failed ad-config request still calls the afterAgreePolicy
 * callback, and returning from the background shows the hot splash only after the configured
 * interval and only while it isn't paused. Every test starts from an agreed policy, a signed
 * install and an empty AdOptionInfo.
 */
package com.galtalin.lib

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.ATStandIn
import com.galtalin.base.awaitMain
import com.galtalin.lib.common.AhzxSpHelper
import com.galtalin.lib.data.bean.AdOptionInfo
import com.galtalin.lib.utils.AdOptionUtil
import com.sollalia.emote.app.installSigned
import com.sollalia.emote.app.module.main.MainActivity
import com.sollalia.emote.app.module.splash.SplashActivity
import com.sollalia.stubserver.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** What AhzxApplication does by itself around the ads: ecpm and activation uploads, the hot splash. */
@RunWith(RobolectricTestRunner::class)
class AhzxApplicationAdTest {
    /**
     * Started at construction, so each test instance gets its own server, which the After method
     * stops.
     */
    private val backend = BackendServer().start()
    private val app = RuntimeEnvironment.getApplication() as AhzxApplication

    @Before
    fun agreed() {
        installSigned(app)
        AhzxSpHelper.setAgreement(app)
        AdOptionUtil.mAdOptionInfo = AdOptionInfo() // a fresh install: no ad config yet
    }

    @After
    fun stop() = backend.stop()

    /** Another build's channel than the manifest's. */
    private fun channel(name: String) {
        // Replaces the whole meta-data bundle of the installed package, so the application reads
        // the given channel instead of the manifest's.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("UMENG_CHANNEL", name) }
    }

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup()

    private fun splashEcpm() = AhzxSpHelper.getSp(app).getFloat("sp_ecpm_splash_1", 0f)

    /**
     * Joins the text of every TextView under the view, depth first and one per line, so a shown
     * ad's label can be matched as a string.
     */
    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString("\n") { texts(view.getChildAt(it)) }
        else -> ""
    }

    @Test
    fun eachShownAdStoresOrUploadsItsEcpmOnTheManifestsChannel() {
        val splash = launch()
        awaitMain { backend.adEcpms.isNotEmpty() }
        assertEquals(ATStandIn.fill("b_splash_1").ecpm.toFloat(), splashEcpm())
        val shown = mutableListOf(texts(splash.get().findViewById(R.id.ahzx_splash_container)!!))
        // On to MainActivity, whose launch interstitial shows.
        var next: Intent? = null
        // The splash moves on after a delay, so each poll advances the looper by half a second
        // until the splash has started the next activity.
        awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            next = shadowOf(splash.get()).nextStartedActivity
            next != null
        }
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        awaitMain { backend.adEcpms.size == 2 }
        shown += texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertEquals(listOf("SPLASH_1", "INTERSTITIAL"), backend.adEcpms.map { it.get("adType").asString })
        // Pairs each upload with the ad shown at that step, in order: the ad's text must name the
        // same placement and ecpm that were uploaded.
        for ((upload, ad) in backend.adEcpms.zip(shown)) {
            assertTrue(ad, "placement ${upload.get("placementId").asString}\necpm ${upload.get("ecpm").asString}" in ad)
            assertEquals("XIAOMI", upload.get("adChannel").asString)
        }
    }

    @Test
    fun firstLaunchUploadsTheActivationOnce() {
        launch()
        awaitMain { backend.adActivations.isNotEmpty() && backend.adEcpms.size == 1 }
        assertEquals("XIAOMI", backend.adActivations.single().get("adChannel").asString)
        assertEquals(app.packageName, backend.adActivations.single().get("pkg").asString)
        // A second launch shows another splash ad and uploads its ecpm, yet the activation list
        // stays at one.
        launch()
        awaitMain { backend.adEcpms.size == 2 }
        assertEquals(1, backend.adActivations.size)
    }

    @Test
    fun aFailedAdConfigRequestStillEndsTheStart() {
        backend.stop()
        var loaded = false
        app.afterAgreePolicy { loaded = true }
        awaitMain { loaded }
    }

    @Test
    fun anotherChannelUploadsNothing() {
        channel("huawei")
        launch()
        awaitMain { splashEcpm() > 0f }
        // Uploads can arrive from other threads, so the test waits a short real time and drains
        // the looper before asserting that none came.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, backend.adEcpms.size + backend.adActivations.size)
    }

    @Test
    fun hotSplashShowsOnReturnAfterTheIntervalOnly() {
        val splash = launch()
        awaitMain { splashEcpm() > 0f }
        // The stand-in's interval is 30 s; 1 s keeps the test short.
        AdOptionUtil.mAdOptionInfo.adOpList.first { it.operation == "bg_splash_ad" }.numValue = 1
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        splash.pause().stop()
        // Stops the main activity, waits ms of real time and brings it back, then returns the
        // activity started on return, or null.
        fun returnAfter(ms: Long) = shadowOf(main.pause().stop().get()).run {
            Thread.sleep(ms)
            main.restart().resume()
            nextStartedActivity
        }
        assertNull(returnAfter(0))
        app.pauseBgSplashAd()
        // Past the interval but paused, nothing starts; after resume the same wait starts
        // SplashActivity with the hot-launch extra set.
        assertNull(returnAfter(1100))
        app.resumeBgSplashAd()
        val hot = returnAfter(1100)!!
        assertEquals(SplashActivity::class.java.name, hot.component!!.className)
        assertTrue(hot.getBooleanExtra("ahzx_hot_launch", false))
    }
}
