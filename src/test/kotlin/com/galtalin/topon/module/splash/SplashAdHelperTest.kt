/*
 * Preloads a splash ad with SplashAdHelper and drains the main looper so the load can finish. It
 * then shows the ad in a container and moves the looper on by ATStandIn.SPLASH_MS. A preloaded ad
 * must be added to the container at once, report its placement id once and close exactly once,
 * which also removes its view, although the 1000 ms fetch timeout runs out in the same span.
 */
package com.galtalin.topon.module.splash

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.anythink.core.api.ATStandIn
import com.galtalin.topon.TopOnGlobalCallBack.AdType
import com.galtalin.topon.TopOnLib
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashAdHelperTest {
    @Test
    fun preloadedSplashShowsAtOnceAndClosesOnce() {
        val app = RuntimeEnvironment.getApplication()
        // The library is initialised before anything is preloaded, as the app itself would do.
        TopOnLib.init(app, "app-id", "app-key")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        SplashAdHelper.preLoad(app, "splash-2", 10000)
        // Runs the work the preload posted, so that show finds an ad that has already loaded.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = mutableListOf<String?>()
        var closes = 0
        SplashAdHelper.show(activity, container, "splash-2", AdType.SPLASH_2, 1000, { shown += it?.placementId }) { closes++ }
        // Checked before any looper time passes: a preloaded ad goes into the container
        // immediately.
        assertEquals(1, container.childCount)
        // The ad closes by itself after its time; the fetch timeout passed meanwhile closes nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATStandIn.SPLASH_MS))
        assertEquals(listOf("splash-2"), shown)
        assertEquals(1, closes)
        assertEquals(0, container.childCount)
    }
}
