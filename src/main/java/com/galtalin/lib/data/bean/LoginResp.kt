package com.galtalin.lib.data.bean

/**
 * The logged-in user. mStatus: a member (VIP); memberType "NORMAL" (no membership), "TIME_LIMITED"
 * (a member until expireTime) or "LIFETIME".
 */
data class LoginResp(
    var id: Int? = null,
    var nickname: String? = null,
    var faceUrl: String? = null,
    var memberType: String? = null,
    var mStatus: Boolean? = null,
    var expireTime: String? = null
)
