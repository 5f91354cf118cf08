/*
 * Answers ad and feature questions from mAdOptionInfo, which other code assigns after fetching the
 * config. Every query reads it anew through getConfigs, so a new assignment takes effect at the
 * next call.
 */
package com.galtalin.lib.utils

import com.galtalin.lib.data.bean.AdOption
import com.galtalin.lib.data.bean.AdOptionInfo
import com.galtalin.topon.TopOnGlobalCallBack.AdType

/**
 * Rules over the backend's ad config. Until it is loaded the app counts as not online, without ads.
 */
object AdOptionUtil {

    lateinit var mAdOptionInfo: AdOptionInfo

    /** Whether the backend marked this device as an auditor; null before the config is loaded. */
    fun userIsAuditor(): Boolean? = if (::mAdOptionInfo.isInitialized) mAdOptionInfo.auditor else null

    /**
     * Before the config arrives, each call returns a new default instance.
     */
    fun getConfigs(): AdOptionInfo = if (::mAdOptionInfo.isInitialized) mAdOptionInfo else AdOptionInfo()

    fun appIsOnline(): Boolean = getConfigs().appStatus == "ONLINE"

    /** Ads shown at all, and this switch on for the app's state (online or in audit). */
    fun adIsShow(adType: AdType, switcher: String): Boolean = getConfigs().isShowAd && switchOn(adType, switcher)

    /** The switch's number (e.g. an interval in seconds), null if there is none. */
    fun adNumValue(adType: AdType, switcher: String): Int? = option(adType, switcher)?.numValue

    /** Whether to ask for a store review. */
    fun showCanComment(): Boolean = switchOn(AdType.SWITCH, "can_comment")

    /**
     * If adOpList has duplicate entries, the first match wins.
     */
    private fun option(adType: AdType, switcher: String): AdOption? =
        getConfigs().adOpList.firstOrNull { it.adType == adType && it.operation == switcher }

    /**
     * A missing entry counts as off. For an entry whose onlineStatus is true and auditStatus is
     * false, the switch is on only while appStatus is exactly "ONLINE".
     */
    private fun switchOn(adType: AdType, switcher: String): Boolean =
        option(adType, switcher)?.let { if (appIsOnline()) it.onlineStatus else it.auditStatus } == true
}
