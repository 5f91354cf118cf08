/*
 * Finishes a fragment's host activity with RESULT_OK, and does nothing when the fragment has no
 * activity.
 */
package com.galtalin.base.util

import android.app.Activity
import androidx.fragment.app.Fragment

object IntentUtils {
    /** Ends the fragment's activity with RESULT_OK, e.g. for the caller's result launcher. */
    fun success(fragment: Fragment) {
        fragment.activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
