/*
 * Checks a round trip of SpHelper's favorable-comment flag: it reads false on a fresh Robolectric
 * application and true once it has been set, because each test gets a new application with empty
 * preferences.
 */
package com.sollalia.emote.app.common

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpHelperTest {
    @Test
    fun favorableCommentStatusIsStoredPerApp() {
        val context = RuntimeEnvironment.getApplication()
        assertFalse(SpHelper.getFavorableCommentStatus(context))
        SpHelper.setFavorableCommentStatus(context, true)
        assertTrue(SpHelper.getFavorableCommentStatus(context))
    }
}
