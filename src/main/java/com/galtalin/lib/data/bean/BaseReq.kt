package com.galtalin.lib.data.bean

/**
 * Body of the ad-config request: who asks (device, app, system, channel, version) and whether the
 * backend marked this device as an auditor before.
 */
data class BaseReq(
    var deviceId: String,
    var appKey: String,
    var appSystem: String,
    var channel: String,
    var versionCode: Int,
    var auditor: Boolean? = null
)
