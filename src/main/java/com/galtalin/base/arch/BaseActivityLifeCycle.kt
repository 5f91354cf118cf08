/*
 * Keeps a count of started activities to decide when the whole app comes to the front or goes
 * behind. A start that takes the count from 0 to 1 calls onForeground, and a stop that takes it
 * back to 0 calls onBackground. A flag carries across from each stop to the next start, so an
 * activity recreated for a configuration change triggers neither callback. mCurrActivity follows
 * creation and resume, and it is cleared only when the activity it holds is destroyed.
 */
package com.galtalin.base.arch

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle

/**
 * Tracks the current activity and tells when the app as a whole enters the foreground (its first
 * activity starts) or the background (its last started activity stops). A configuration change
 * (an activity recreated) counts as neither.
 */
abstract class BaseActivityLifeCycle : Application.ActivityLifecycleCallbacks {

    /** The activity created or resumed last, null once it is destroyed. */
    var mCurrActivity: Activity? = null
        private set

    /**
     * Counts activities started and not yet stopped; 0 means none of the app's activities is
     * visible.
     */
    private var mStartedCount = 0
    /**
     * Set by the last stop and cleared by the next start. A recreated activity stops with
     * isChangingConfigurations true, and its new instance starts right after, so the pair stays
     * silent.
     */
    private var mChangingConfigurations = false

    abstract fun onForeground(activity: Activity)

    abstract fun onBackground(activity: Activity)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        mCurrActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        // The post-increment tests the count as it was before this start. Example: on rotation A
        // stops (count 1→0, flag true, no onBackground), then the new A starts (0→1, flag true, no
        // onForeground).
        if (mStartedCount++ == 0 && !mChangingConfigurations) onForeground(activity)
        mChangingConfigurations = false
    }

    override fun onActivityResumed(activity: Activity) {
        mCurrActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    // Subclasses may override onActivityStopped without super; from API 29 the count is kept in
    // onActivityPostStopped, which they leave alone.
    override fun onActivityStopped(activity: Activity) {
        // onActivityPostStopped is only delivered from API 29 on, so older versions count here. On
        // newer ones the count is kept only in the post-stop callback, so each stop is counted
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) stopped(activity)
    }

    override fun onActivityPostStopped(activity: Activity) {
        stopped(activity)
    }

    private fun stopped(activity: Activity) {
        mChangingConfigurations = activity.isChangingConfigurations
        if (--mStartedCount == 0 && !mChangingConfigurations) onBackground(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // An activity being destroyed behind a newer current one leaves mCurrActivity pointing at
        // the newer one.
        if (mCurrActivity === activity) mCurrActivity = null
    }
}
