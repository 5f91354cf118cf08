package com.galtalin.lib.data.bean

import com.galtalin.topon.TopOnGlobalCallBack.AdType

/**
 * 功能：广告开关和时长对象. appStatus "ONLINE" means the app is live (otherwise in audit).
 */
data class AdOptionInfo(
    var appStatus: String = "",
    var isShowAd: Boolean = false,
    var auditor: Boolean? = null,
    var adConfig: List<AdConfig> = emptyList(),
    var adOpList: List<AdOption> = emptyList()
)

/**
 * The placement (location code) of one ad type.
 */
data class AdConfig(
    var adType: AdType? = null,
    var adLocationCode: String? = null
)
