/*
 * Checks that BaseActivityLifeCycle reports foreground and background for the app as a whole.
 * Switching from one activity to another reports nothing new, while stopping the last visible
 * activity and starting it again gives background and then foreground. It also checks that
 * mCurrActivity follows the newest activity, with onActivityStopped overridden without calling
 * super.
 */
package com.galtalin.base.arch

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseActivityLifeCycleTest {
    @Test
    fun foregroundAndBackgroundFollowTheAppNotEachActivity() {
        val events = ArrayList<String>()
        val lifeCycle = object : BaseActivityLifeCycle() {
            override fun onForeground(activity: Activity) { events += "foreground" }
            override fun onBackground(activity: Activity) { events += "background" }
            override fun onActivityStopped(activity: Activity) {} // without super, as AhzxApplication does
        }
        // Registered on the test application, so both activities built below report to it.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(lifeCycle)

        val first = Robolectric.buildActivity(Activity::class.java).setup()
        first.pause()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        // first is stopped only after second is set up, as when one activity opens another, so the
        // app never leaves the foreground.
        first.stop()
        assertEquals(listOf("foreground"), events)
        assertSame(second.get(), lifeCycle.mCurrActivity)

        // No activity is started at this point, which gives one background event; starting second
        // again gives the second foreground event.
        second.pause().stop()
        second.start()
        assertEquals(listOf("foreground", "background", "foreground"), events)
    }
}
