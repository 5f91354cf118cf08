/*
 * Payment counterpart with the same body: onCreate passes this activity to WechatUtil.create.
 */
package com.sollalia.emote.app.wxapi

import android.app.Activity
import android.os.Bundle

import com.galtalin.wechatloginpay.WechatUtil

class WXPayEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatUtil.create(this)
    }
}
