/*
 * Base activity that paints the status bar with the app background color and switches it to light
 * mode. It also offers a helper that runs an action through an interstitial ad.
 */
package com.sollalia.emote.app.module.base

import android.os.Bundle
import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.galtalin.base.arch.BaseVMActivity
import com.galtalin.base.arch.BaseViewModel
import com.galtalin.lib.topon.AhzxInterstitialAdHelper
import com.sollalia.emote.app.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

abstract class MYBaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.base_activity_bg_color)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    /**
     * The action runs only from the first callback given to show. The two constructor callbacks
     * and the second show callback do nothing.
     */
    protected fun showInterstitialAd(activity:ComponentActivity,actionSwitcher:String,action: () -> Unit,){
        AhzxInterstitialAdHelper(activity,"YOUR_TOPON_PLACEMENT_ID",actionSwitcher, {}, {}).show({
            action()
        }) {
        }
    }
}
