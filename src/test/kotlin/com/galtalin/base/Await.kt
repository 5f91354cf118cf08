/*
 * Polls a condition from the test thread, draining the Robolectric main looper between checks, and
 * fails with IllegalStateException after 5 seconds.
 */
package com.galtalin.base

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (work of Coroutine runs on IO, its callbacks on main). */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        // idle() runs every task posted to the main looper so far, including callbacks posted from
        // background work.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(2)
    }
}
