/*
 * Exercises the ad helpers without the app's own start-up. TopOnLib is initialised, and its global
 * callback records every ad event as a short string. A fixed AdOptionInfo switches one
 * interstitial operation on, another off, and a reward operation on. Tests show an ad, dismiss its
 * dialog to close it, and drain the main looper. They then compare the helper's callbacks and the
 * recorded events in order. A shown ad is a dialog whose first text names the ad kind and
 * placement.
 */
package com.galtalin.lib.topon

import android.os.Looper
import android.widget.TextView
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATStandIn
import com.anythink.core.api.AdError
import com.galtalin.lib.data.bean.AdOption
import com.galtalin.lib.data.bean.AdOptionInfo
import com.galtalin.lib.utils.AdOptionUtil
import com.galtalin.topon.TopOnGlobalCallBack
import com.galtalin.topon.TopOnGlobalCallBack.AdType
import com.galtalin.topon.TopOnLib
import com.galtalin.topon.module.reward.RewardAdHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class) // without the app's start-up
class AhzxAdHelperTest {
    /**
     * Filled by the global callback, so each test can assert the exact order of SDK events.
     */
    private val events = mutableListOf<String>()
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        TopOnLib.init(RuntimeEnvironment.getApplication(), "app-id", "app-key")
        // Each callback appends a tag with the ad type; shows also append the placement id, which
        // keeps the expected lists readable.
        TopOnLib.topOnGlobalCallBack = object : TopOnGlobalCallBack() {
            override fun adLoad(adType: AdType, adInfo: ATAdInfo?) { events += "load $adType" }
            override fun adError(adType: AdType, adError: AdError?) { events += "error $adType" }
            override fun adClose(adType: AdType, adInfo: ATAdInfo?) { events += "close $adType" }
            override fun adClick(adType: AdType, adInfo: ATAdInfo?) { events += "click $adType" }
            override fun adShow(adType: AdType, adInfo: ATAdInfo?) { events += "show $adType ${adInfo?.placementId}" }
            override fun adReward(adInfo: ATAdInfo?) { events += "reward" }
            override fun adVideoStart(adType: AdType, adInfo: ATAdInfo?) { events += "videoStart $adType" }
            override fun adVideoEnd(adType: AdType, adInfo: ATAdInfo?, isPlayOver: Boolean) { events += "videoEnd $adType" }
        }
        // With the app ONLINE, only operations whose onlineStatus is true show an ad; inter_off
        // has it false, which the second test relies on.
        AdOptionUtil.mAdOptionInfo = AdOptionInfo(
            appStatus = "ONLINE", isShowAd = true, adOpList = listOf(
                AdOption(AdType.INTERSTITIAL, onlineStatus = true, operation = "inter_on"),
                AdOption(AdType.INTERSTITIAL, onlineStatus = false, auditStatus = true, operation = "inter_off"),
                AdOption(AdType.REWARD, onlineStatus = true, operation = "reward_on"),
            )
        )
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the first text inside the latest dialog's content view, where the shown ad labels
     * itself with its kind and placement.
     */
    private fun adText() =
        ((ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup)
            .getChildAt(0) as TextView).text.toString()

    @Test
    fun interstitialSwitchedOnShowsThenRunsAction() {
        var done = false
        AhzxInterstitialAdHelper(activity, "inter-1", "inter_on", null, null).show({ done = true })
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(adText().contains("interstitial ad\nplacement inter-1"))
        // The action waits for the ad to close, not merely to show.
        assertFalse(done)
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertTrue(done)
        assertEquals(listOf("load INTERSTITIAL", "show INTERSTITIAL inter-1", "close INTERSTITIAL"), events)
    }

    @Test
    fun interstitialSwitchedOffRunsActionWithoutAd() {
        var done = false
        AhzxInterstitialAdHelper(activity, "inter-2", "inter_off", null, null).show({ done = true })
        idle()
        assertTrue(done)
        // When the operation is switched off, no dialog is created and the SDK reports no event.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun interstitialThatFailsToLoadStillRunsAction() {
        var done = false
        var failed = false
        // An empty placement id makes the load fail; the action still runs, and the failure
        // callback is called too.
        AhzxInterstitialAdHelper(activity, "", "inter_on", null, null).show({ done = true }) { failed = true }
        idle()
        assertTrue(done && failed)
        assertEquals(listOf("error INTERSTITIAL"), events)
    }

    @Test
    fun rewardVideoGrantsRewardToSuccessAction() {
        var rewarded: Boolean? = null
        AhzxRewardAdHelper(activity, "reward-1", "reward_on", null, null).show({ rewarded = it })
        idle()
        assertTrue(adText().contains("reward video ad\nplacement reward-1"))
        // Playing the full video length marks it watched, yet the reward reaches the success
        // action only once the ad closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATStandIn.REWARD_VIDEO_MS))
        assertNull(rewarded)
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertEquals(true, rewarded)
        // After the close the auto-load fetches the next ad.
        assertEquals(listOf("load REWARD", "videoStart REWARD", "videoEnd REWARD", "reward", "close REWARD", "load REWARD"), events)
    }

    @Test
    fun aShowWaitingForAnotherPlacementShowsThatPlacementOnceLoaded() {
        val helper = RewardAdHelper(activity, activity)
        // autoShow loads the given placement and shows it once loaded.
        helper.autoShow("reward-a")
        idle()
        assertTrue(adText().contains("placement reward-a"))
        ShadowDialog.getLatestDialog().dismiss()
        idle() // reward-a is loaded again

        // With reward-a already loaded again, a request for reward-b must still show reward-b, not
        // the ad that is waiting.
        helper.autoShow("reward-b")
        idle()
        assertTrue(adText().contains("placement reward-b"))
    }

    @Test
    fun rewardVideoClosedEarlyGrantsNoReward() {
        var rewarded: Boolean? = null
        AhzxRewardAdHelper(activity, "reward-2", "reward_on", null, null).show({ rewarded = it })
        idle()
        // Dismissing before the video length has passed hands false to the success action.
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertEquals(false, rewarded)
    }
}
