/*
 * Hosts the five bottom-tab fragments in one activity and shows interstitial ads when the tab
 * changes. initTab first builds the fragment list in tab order, reusing any fragment the fragment
 * manager already holds under its tag, and then hands the list to HomeTabAdapter. The adapter's
 * change listener picks an ad slot by tab index. The companion flags are shared by every instance
 * and cleared by the lambdas passed to showInterstitialAd; they gate later ads for a tab only when
 * the bottom-tab check passes. Leaving with back takes two presses within two seconds.
 */
package com.sollalia.emote.app.module.main

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galtalin.base.ktx.toast
import com.galtalin.base.util.IntentStarter
import com.galtalin.lib.utils.AdOptionUtil
import com.galtalin.topon.TopOnGlobalCallBack
import com.galtalin.topon.module.interstitial.InterstitialAdHelper
import com.sollalia.emote.app.R
import com.sollalia.emote.app.databinding.ActivityMainBinding
import com.sollalia.emote.app.module.base.MYBaseActivity
import com.sollalia.emote.app.module.emote.EmoteFragment
import com.sollalia.emote.app.module.emotediy.NewEmoteFragment
import com.sollalia.emote.app.module.home.HomeFragment
import com.sollalia.emote.app.module.mine.MineFragment
import com.sollalia.emote.app.widget.HomeTabAdapter
import com.sollalia.lib.wallpager.module.wallpager.WallpagerManageFragment
import com.sollalia.lib.wallpager.utils.adIsShow
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : MYBaseActivity<ActivityMainBinding, MainViewModel>(),
    MainViewModel.ViewModelAction {

    companion object {
        /**
         * Starts MainActivity through IntentStarter. With CLEAR_TOP plus SINGLE_TOP, an existing
         * instance comes forward and the activities above it are removed, instead of a second copy
         * being stacked.
         */
        fun start(any: Any) {
            IntentStarter.create(any).withFlag(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
            ).startActivity(MainActivity::class.java)
        }

        /**
         * These flags are process-wide and shared by every instance. They are only ever set to
         * false, so once a tab's flag is cleared it stays cleared until the process restarts.
         */
        var homeInterAd = true
        var emoteInterAd = true
        var wallpagerInterAd = true
        var mineInterAd = true
    }

    private lateinit var tabAdapter: HomeTabAdapter
    /**
     * Only initMainFragments fills this list, and its order becomes the adapter's tab order.
     */
    private var fragments: ArrayList<Fragment>? = null
    override val mViewModel: MainViewModel by viewModel()

    /**
     * The lifecycle owner and view model action are set before initTab wires up the tab layout.
     * The startup ad uses the home slot with an empty lambda, so homeInterAd stays true after it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        mViewBinding.lifecycleOwner = this
        mViewModel.setViewModelAction(this)
        initTab()
        showInterstitialAd(this, "inter_ad_tab_01") { }
    }


    private fun initTab() {
        initMainFragments()
        // The index the listener receives follows the order of fragments. Reordering
        // initMainFragments therefore changes which tab maps to which ad slot.
        tabAdapter = HomeTabAdapter(
            this,
            fragments,
            R.id._fragment,
            mViewBinding.tabGroupLayout,
            0
        )
        tabAdapter.setOnRgsExtraCheckedChangedListener(object :
            HomeTabAdapter.OnRgsExtraCheckedChangedListener() {
            override fun OnRgsExtraCheckedChanged(
                radioGroup: ViewGroup,
                checkedId: Int,
                index: Int
            ) {
                super.OnRgsExtraCheckedChanged(radioGroup, checkedId, index)
                // This is read once per tab change. When it is true, a tab's ad also needs that
                // tab's companion flag to still be set. When it is false, the flag is skipped, so
                // the tab's ad is tried on every switch as long as the tab's own slot check
                // passes.
                val adIsShow =
                    AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, "inter_ad_change_bottom_tab")
                when (index) {
                    0 -> {
                        if (adIsShow) {//ad开
                            if (homeInterAd) {
                                if (adIsShow(
                                        TopOnGlobalCallBack.AdType.INTERSTITIAL, "inter_ad_tab_01"
                                    )
                                ) {
                                    // Once this lambda runs, homeInterAd is false, so later
                                    // switches to home skip the ad while the bottom-tab check
                                    // stays true.
                                    showInterstitialAd(
                                        this@MainActivity,
                                        "inter_ad_tab_01"
                                    ) { homeInterAd = false }
                                }
                            }
                        } else {
                            if (adIsShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, "inter_ad_tab_01")) {
                                showInterstitialAd(
                                    this@MainActivity,
                                    "inter_ad_tab_01"
                                ) { homeInterAd = false }
                            }
                        }
                    }
                    1 -> {
                        if (adIsShow) {//ad开
                            if (emoteInterAd) {
                                if (adIsShow(
                                        TopOnGlobalCallBack.AdType.INTERSTITIAL, "inter_ad_tab_02"
                                    )
                                ) {
                                    showInterstitialAd(
                                        this@MainActivity,
                                        "inter_ad_tab_02"
                                    ) { emoteInterAd = false }
                                }
                            }
                        } else {
                            if (adIsShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, "inter_ad_tab_02")) {
                                showInterstitialAd(
                                    this@MainActivity,
                                    "inter_ad_tab_02"
                                ) { emoteInterAd = false }
                            }
                        }

                    }
                    // Index 2 shows no ad and calls NewEmoteFragment.start instead.
                    2 -> {
                        //跳转到二级界面
                       NewEmoteFragment.start(this@MainActivity)
                    }
                    3 -> {
                        if (adIsShow) {//ad开
                            if (wallpagerInterAd) {
                                if (adIsShow(
                                        TopOnGlobalCallBack.AdType.INTERSTITIAL, "inter_ad_tab_03"
                                    )
                                ) {
                                    showInterstitialAd(
                                        this@MainActivity,
                                        "inter_ad_tab_03"
                                    ) { wallpagerInterAd = false }
                                }
                            }
                        } else {
                            if (adIsShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, "inter_ad_tab_03")) {
                                showInterstitialAd(
                                    this@MainActivity,
                                    "inter_ad_tab_03"
                                ) { wallpagerInterAd = false }
                            }
                        }
                    }
                    4 -> {
                        if (adIsShow) {//ad开
                            if (mineInterAd) {
                                if (adIsShow(
                                        TopOnGlobalCallBack.AdType.INTERSTITIAL, "inter_ad_tab_04"
                                    )
                                ) {
                                    showInterstitialAd(
                                        this@MainActivity,
                                        "inter_ad_tab_04"
                                    ) { mineInterAd = false }
                                }
                            }
                        } else {
                            if (adIsShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, "inter_ad_tab_04")) {
                                showInterstitialAd(
                                    this@MainActivity,
                                    "inter_ad_tab_04"
                                ) { mineInterAd = false }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds exactly five entries in tab order: home, emote, make, wallpager, mine. Each fragment
     * is first looked up by its tag, so one the manager already holds is reused rather than
     * duplicated. A new instance is created only when the lookup returns null.
     */
    private fun initMainFragments() {
        fragments = ArrayList()
        var homeFragment: Fragment? =
            supportFragmentManager.findFragmentByTag("homeFragment")
        if (homeFragment == null) {
            homeFragment = HomeFragment()
        }
        fragments?.add(homeFragment)
        var emoteFragment: Fragment? =
            supportFragmentManager.findFragmentByTag("emoteFragment")
        if (emoteFragment == null) {
            emoteFragment = EmoteFragment()
        }
        fragments?.add(emoteFragment)
        var makeFragment: Fragment? =
            supportFragmentManager.findFragmentByTag("makeFragment")
        if (makeFragment == null) {
            makeFragment = EmoteFragment()
        }
        fragments?.add(makeFragment)
        var wallpagerFragment: Fragment? =
            supportFragmentManager.findFragmentByTag("wallpagerFragment")
        if (wallpagerFragment == null) {
            wallpagerFragment = WallpagerManageFragment()
        }
        fragments?.add(wallpagerFragment)
        var mineFragment: Fragment? =
            supportFragmentManager.findFragmentByTag("mineFragment")
        if (mineFragment == null) {
            mineFragment = MineFragment()
        }
        fragments?.add(mineFragment)
    }

    /**
     * Time of the last back press that showed the hint. Because it starts at 0, the first press
     * always shows the hint.
     */
    private var mPreClickTime = 0L
    override fun isSupportToolbar(): Boolean {
        return false
    }

    /**
     * Example: a press at 10000 ms records that time and shows the toast. A press at 11500 ms is
     * 1500 ms later, under 2000, so super.onBackPressed runs. A press at 12500 ms would instead
     * show the toast again and become the new reference time.
     */
    override fun onBackPressed() {
        val nowClickTime: Long = System.currentTimeMillis()
        if (nowClickTime - mPreClickTime < 2000) {
            super.onBackPressed()
        } else {
            mPreClickTime = nowClickTime
            toast("再点击一次返回桌面")
        }
    }


    val interstitialAdHelper by lazy { InterstitialAdHelper(this, this) }

}
