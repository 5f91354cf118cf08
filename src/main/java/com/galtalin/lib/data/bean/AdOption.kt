package com.galtalin.lib.data.bean

import com.galtalin.topon.TopOnGlobalCallBack.AdType

/**
 * 功能：广告开关时长对象. One switch (operation) of an ad type, on or off while the app is online
 * or in audit, and a number (e.g. an interval in seconds).
 */
data class AdOption(

    var adType: AdType? = null,

    var auditStatus: Boolean? = false,

    var memberStatus: Boolean? = false,

    var numValue: Int? = null,

    var onlineStatus: Boolean? = false,

    var operation: String? = null
)
