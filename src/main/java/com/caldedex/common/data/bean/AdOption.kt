package com.caldedex.common.data.bean

/**
 * 功能：广告开关时长对象
 */
data class AdOption(

    var auditStatus: Boolean? = false,

    var memberStatus: Boolean? = false,

    var numValue: Int? = null,

    var onlineStatus: Boolean? = false,

    var operation: String? = null
) {}
