/*
 * Drives the launch screen through consent, the application's post-consent setup, ad preloading
 * and the splash ad, with onCreate choosing the path from the hot-launch extra and the stored
 * agreement. Every path ends in onSplashClosed, either when the splash ad closes or at once when
 * no ad can be shown, so subclasses put their navigation there. A second splash ad is chosen by
 * setting mSecondSplashAdShowed and calling realShowSplashAd again.
 */
package com.galtalin.lib.module

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.ATAdInfo
import com.galtalin.lib.AhzxApplication
import com.galtalin.lib.R
import com.galtalin.lib.common.AhzxSpHelper
import com.galtalin.lib.data.constants.AhzxAdConstants
import com.galtalin.lib.module.policy.PrivacyPolicyDialog
import com.galtalin.lib.utils.AdOptionUtil
import com.galtalin.topon.TopOnGlobalCallBack.AdType
import com.galtalin.topon.module.interstitial.InterstitialAdHelper
import com.galtalin.topon.module.reward.RewardAdHelper
import com.galtalin.topon.module.splash.SplashAdHelper
import timber.log.Timber

/**
 * The launch screen. First launch: the privacy policy dialog; disagreeing closes the app, agreeing
 * (and every later cold launch) runs AhzxApplication.afterAgreePolicy, then preloads the ads of
 * getPreLoadAdConfigList whose switches are on and shows the splash ad (if the config shows ads)
 * in the layout's ahzx_splash_container. A hot launch (back from the background) only shows the
 * splash ad. Subclasses decide in onSplashClosed where to go.
 */
abstract class AhzxSplashActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_HOT_LAUNCH = "ahzx_hot_launch"

        /**
         * Starts the given splash subclass marked as a hot launch, so it skips consent and
         * preloading and only shows the splash ad.
         */
        fun hotLaunch(activity: Activity, cls: Class<out AhzxSplashActivity>) {
            activity.startActivity(Intent(activity, cls).putExtra(EXTRA_HOT_LAUNCH, true))
        }
    }

    /** An ad to preload once the ad config is known, if any of its switches is on. */
    class PreLoadAdConfig(val placementId: String, val adType: AdType, val switchers: Array<String>)

    /**
     * Read from the intent on every access; an intent without the extra counts as a cold launch.
     */
    val isHotLaunch: Boolean get() = intent.getBooleanExtra(EXTRA_HOT_LAUNCH, false)

    /** Set by subclasses before they show the second splash ad. */
    protected var mSecondSplashAdShowed = false

    abstract fun getLayoutId(): Int

    open fun getPreLoadAdConfigList(): MutableList<PreLoadAdConfig>? = null

    open fun onSplashShow(adInfo: ATAdInfo?) {}

    open fun onSplashClosed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // The hot-launch check comes before the agreement check, so a hot launch never shows the
        // policy dialog or repeats setup.
        when {
            isHotLaunch -> realShowSplashAd()
            AhzxSpHelper.isAgreement(this) -> afterAgree()
            else -> PrivacyPolicyDialog.show(this, onAgree = {
                AhzxSpHelper.setAgreement(this)
                afterAgree()
            }, onDisagree = { finish() })
        }
    }

    private fun afterAgree() {
        (application as AhzxApplication).afterAgreePolicy {
            // The setup callback may arrive after the user has left; a finishing activity then
            // neither preloads nor shows an ad.
            if (isFinishing) return@afterAgreePolicy
            preLoadAds()
            realShowSplashAd()
        }
    }

    private fun preLoadAds() {
        getPreLoadAdConfigList()?.forEach { config ->
            if (config.switchers.none { AdOptionUtil.adIsShow(config.adType, it) }) return@forEach
            when (config.adType) {
                AdType.INTERSTITIAL -> InterstitialAdHelper.preLoad(this, config.placementId)
                AdType.REWARD -> RewardAdHelper.preLoad(this, config.placementId)
                AdType.SPLASH_1, AdType.SPLASH_2 ->
                    SplashAdHelper.preLoad(application, config.placementId, 5000, config.adType)
                else -> Timber.e("no preload for ${config.adType}")
            }
        }
    }

    /** Shows the first splash ad, or the second once mSecondSplashAdShowed is set; closes at once without ads. */
    fun realShowSplashAd() {
        // Read once so the placement and ad type below always agree.
        val second = mSecondSplashAdShowed
        val placementId = if (second) AhzxAdConstants.AD_SPLASH_CODE_2 else AhzxAdConstants.AD_SPLASH_CODE_1
        // With ads off in the config, or an empty placement id, the splash closes at once so
        // navigation still happens.
        if (!AdOptionUtil.getConfigs().isShowAd || placementId.isEmpty()) {
            onSplashClosed()
            return
        }
        // Falls back to the activity's content view when the layout has no splash container.
        val container = findViewById<ViewGroup>(R.id.ahzx_splash_container) ?: findViewById(android.R.id.content)!!
        SplashAdHelper.show(
            this, container, placementId, if (second) AdType.SPLASH_2 else AdType.SPLASH_1,
            onShow = { onSplashShow(it) }, onClose = { onSplashClosed() }
        )
    }
}
