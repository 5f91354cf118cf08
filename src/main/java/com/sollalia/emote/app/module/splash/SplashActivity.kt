/*
 * Launch screen built on AhzxSplashActivity: it supplies the ad preload list, styles the status
 * bar and decides what follows each splash ad. On a cold launch, while the first splash ad shows,
 * a second splash placement is preloaded if the ad option allows it. When that ad closes,
 * realShowSplashAd runs once more, guarded by the inherited mSecondSplashAdShowed flag, and only
 * the next close starts MainActivity. A hot launch skips both steps and just finishes.
 */
package com.sollalia.emote.app.module.splash

import android.os.Bundle

import com.galtalin.lib.module.AhzxSplashActivity
import com.galtalin.lib.utils.AdOptionUtil
import com.galtalin.topon.TopOnGlobalCallBack
import com.galtalin.topon.module.splash.SplashAdHelper
import com.anythink.core.api.ATAdInfo
import com.sollalia.emote.app.R
import com.sollalia.emote.app.module.main.MainActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import timber.log.Timber

class SplashActivity : AhzxSplashActivity() {
    /**
     * Returned as is by getPreLoadAdConfigList: one interstitial placement, passed to the base
     * class together with four string keys.
     */
    private val mPreLoadAdConfigList = arrayListOf(
        PreLoadAdConfig(
            "YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID",
            TopOnGlobalCallBack.AdType.INTERSTITIAL,
            arrayOf(
                "inter_ad_tab_01", "inter_ad_tab_02",
                "inter_ad_tab_03", "inter_ad_tab_04"
            )
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    override fun getPreLoadAdConfigList(): MutableList<PreLoadAdConfig>? {
        return mPreLoadAdConfigList
    }

    override fun onSplashShow(adInfo: ATAdInfo?) {
        super.onSplashShow(adInfo)
        if (!isHotLaunch) {
            // Preload the second splash ad while the first one is showing
            if (AdOptionUtil.adIsShow(
                    TopOnGlobalCallBack.AdType.SPLASH_2,
                    "second_splash_ad"
                )
                && !mSecondSplashAdShowed
            ) {
                SplashAdHelper.preLoad(application, "YOUR_TOPON_SPLASH_PLACEMENT_ID", 10000)
            } else {
                Timber.e("stop progress")
            }

        }
    }

    override fun onSplashClosed() {
        if (!isHotLaunch) {
            if (AdOptionUtil.adIsShow(
                    TopOnGlobalCallBack.AdType.SPLASH_2,
                    "second_splash_ad"
                )
            ) {
                // The flag is set before the second ad shows, so that ad's close falls through to
                // MainActivity; the return skips finish so this activity stays up meanwhile.
                if (!mSecondSplashAdShowed) {
                    mSecondSplashAdShowed = true
                    realShowSplashAd()
                    return
                }
            }

            MainActivity.start(this)
        }
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_splash
}
