/*
 * Logs the user in through WeChat. The button sends an auth request through WechatUtil, and the
 * error code of WeChat's answer picks the outcome. Only success hands the code to the base class's
 * login, which finishes the screen with RESULT_OK.
 */
package com.galtalin.lib.module.wechatlogin

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.galtalin.base.ktx.longToast
import com.galtalin.base.util.IntentStarter
import com.galtalin.lib.R
import com.galtalin.wechatloginpay.WechatUtil
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * Login with WeChat: the button asks WeChat for an auth code, which the backend turns into the user.
 */
class WeChatLoginActivity : AhzxLoginActivity() {
    companion object {
        fun start(any: Any) {
            IntentStarter.create(any).startActivity(WeChatLoginActivity::class.java)
        }

        /** From a non-activity context (e.g. the Application): opens login in a new task. */
        fun startNewTask(any: Any) {
            IntentStarter.create(any).withFlag(Intent.FLAG_ACTIVITY_NEW_TASK).startActivity(WeChatLoginActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wechat_login)
        // Closing sets no result, so a caller waiting through the launcher sees RESULT_CANCELED
        // and its after-login block is dropped.
        findViewById<View>(R.id.iv_login_close)!!.setOnClickListener { finish() }
        findViewById<View>(R.id.btn_wechat_login)!!.setOnClickListener { onClickWeChatLogin() }
    }

    private fun onClickWeChatLogin() {
        val sent = WechatUtil.login(this, getString(R.string.wechat_app_id)) { resp ->
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> login(resp.code)
                BaseResp.ErrCode.ERR_USER_CANCEL -> longToast("已取消微信登录")
                else -> longToast("微信登录失败，请稍后再试")
            }
        }
        // A false return means the request never reached WeChat, so no callback follows. A cancel
        // or error answer only toasts and keeps the screen open.
        if (!sent) longToast("请先安装微信")
    }
}
