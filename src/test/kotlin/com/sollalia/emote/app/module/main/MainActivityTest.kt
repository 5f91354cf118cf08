/*
 * Reaches MainActivity as a returning user does. The agreement is set in advance and
 * SplashActivity is launched. The main looper is then advanced in 500 ms steps until the splash
 * starts its next activity, and that intent builds MainActivity. The single test walks the tab
 * bar: it checks which fragment is visible, that each tab's interstitial dialog shows at most
 * once, that the make tab starts a separate host activity, and that back must be pressed twice to
 * finish.
 */
package com.sollalia.emote.app.module.main

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtalin.base.arch.FragmentHostActivity
import com.galtalin.base.awaitMain
import com.galtalin.lib.common.AhzxSpHelper
import com.sollalia.emote.app.R
import com.sollalia.emote.app.installSigned
import com.sollalia.emote.app.module.emote.EmoteFragment
import com.sollalia.emote.app.module.home.HomeFragment
import com.sollalia.emote.app.module.splash.SplashActivity
import com.sollalia.stubserver.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** MainActivity as a later launch reaches it: its five tabs, the tab interstitials and leaving with back. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val backend = BackendServer().start()

    @After
    fun stop() = backend.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects the text of every TextView depth-first in child order. The tab-label assertion
     * depends on that order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The interstitial stand-in showing now, if any. */
    private fun shownAd(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf {
        // Only the latest dialog is examined. It counts as an ad when it is showing and some text
        // in its view tree contains "interstitial ad", so a dialog hidden behind a newer one is
        // never found.
        it.isShowing && texts(it.window!!.decorView).any { t -> "interstitial ad" in t }
    }

    private fun launchMain(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        installSigned(app)
        AhzxSpHelper.setAgreement(app)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // awaitMain repeats the block until it returns true. Each pass advances the clock by 500
        // ms, letting the splash's timed steps run.
        awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            next = shadowOf(splash).nextStartedActivity
            next != null
        }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get().also { idle() }
    }

    @Test
    fun tabsSwitchPagesEachTabAdShowsOnceAndBackTwiceLeaves() {
        val main = launchMain()
        val tabs = main.mViewBinding.tabGroupLayout
        assertEquals(listOf("首页", "表情", "制作", "壁纸", "我的"), texts(tabs))
        // At launch, the home tab's first child is the selected one.
        assertTrue(tabs.findViewById<View>(R.id.rb_home)!!.let { (it as ViewGroup).getChildAt(0).isSelected })
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeFragment && it.isVisible })
        // The launch interstitial (inter_ad_tab_01).
        shownAd()!!.dismiss()

        tabs.findViewById<View>(R.id.rb_category)!!.performClick()
        idle()
        assertTrue(main.supportFragmentManager.fragments.any { it is EmoteFragment && it.isVisible })
        assertFalse(main.supportFragmentManager.fragments.any { it is HomeFragment && it.isVisible })
        // The first visit to the emote tab shows that tab's own interstitial.
        shownAd()!!.dismiss()
        // The home tab's ad shows (the launch ad did not count); once closed, the emote tab's does not come back.
        tabs.findViewById<View>(R.id.rb_home)!!.performClick()
        idle()
        shownAd()!!.dismiss()
        tabs.findViewById<View>(R.id.rb_category)!!.performClick()
        idle()
        // The second visit to the emote tab shows no ad, because that tab's interstitial has
        // already been closed once.
        assertNull(shownAd())

        // The make tab opens the maker over the tabs.
        tabs.findViewById<View>(R.id.rb_dress)!!.performClick()
        idle()
        // The make tab does not switch fragments inside MainActivity; it starts
        // FragmentHostActivity instead.
        assertEquals(FragmentHostActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // The first back press leaves the activity running; only the second one finishes it.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
