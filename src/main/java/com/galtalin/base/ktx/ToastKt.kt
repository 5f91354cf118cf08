/*
 * Short and long toast helpers for contexts and fragments; the fragment forms use the fragment's
 * context, which is null once it is detached, and then nothing is shown.
 */
package com.galtalin.base.ktx

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Context.toast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Context.longToast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

/** Shown only while the fragment is attached. */
fun Fragment.toast(message: CharSequence) {
    context?.toast(message)
}

fun Fragment.longToast(message: CharSequence) {
    context?.longToast(message)
}
