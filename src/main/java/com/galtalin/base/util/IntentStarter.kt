/*
 * Builds an Intent from the collected bundle and flags, then starts it from whatever object create
 * received. startActivity puts the bundle as extras of the target. startFragment instead sends the
 * fragment's class name and the bundle to FragmentHostActivity. The builder calls may come in any
 * order before a start call, and each start reads the state at that moment.
 */
package com.galtalin.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.galtalin.base.arch.FragmentHostActivity

/**
 * Starts an activity, or a fragment inside FragmentHostActivity, from a Fragment, an Activity or
 * any other Context (which gets FLAG_ACTIVITY_NEW_TASK):
 * `IntentStarter.create(this).withData(bundle).withFlag(flags).startFragment(X::class.java)`.
 */
class IntentStarter private constructor(private val starter: Any) {
    companion object {
        @JvmStatic
        fun create(any: Any) = IntentStarter(any)
    }

    private var mData: Bundle? = null
    private var mFlags = 0

    /** Extras of a started activity, or the arguments of a started fragment. */
    fun withData(bundle: Bundle?) = apply { mData = bundle }

    /**
     * Flags accumulate by OR, so withFlag(A).withFlag(B) keeps both; no call clears them.
     */
    fun withFlag(flags: Int) = apply { mFlags = mFlags or flags }

    fun startActivity(cls: Class<out Activity>) =
        start(Intent(context(), cls).apply { mData?.let { putExtras(it) } })

    fun startFragment(cls: Class<out Fragment>) = start(
        Intent(context(), FragmentHostActivity::class.java)
            .putExtra(FragmentHostActivity.EXTRA_FRAGMENT, cls.name)
            .putExtra(FragmentHostActivity.EXTRA_ARGUMENTS, mData)
    )

    /**
     * A Fragment lends its context, and requireContext throws when the fragment is detached;
     * anything that is neither a Fragment nor a Context fails here, before an Intent exists.
     */
    private fun context(): Context = when (starter) {
        is Fragment -> starter.requireContext()
        is Context -> starter
        else -> throw IllegalArgumentException("Cannot start from $starter")
    }

    private fun start(intent: Intent) {
        intent.addFlags(mFlags)
        when (starter) {
            is Fragment -> starter.startActivity(intent)
            is Activity -> starter.startActivity(intent)
            else -> context().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
