package com.caldedex.common.data.bean

/**
 * 功能：广告开关和时长对象
 */
data class AdOptionInfo(
    var appStatus: String,
    var adExtraVo: List<AdExtraVo>,
    var adOpList: List<AdOption>,
    var isShowAd: Boolean
)
