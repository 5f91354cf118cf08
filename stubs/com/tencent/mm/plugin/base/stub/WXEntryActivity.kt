// Stand-in for the WeChat app (its authorization and pay pages) and WeChat's servers, at the
// component the WeChat SDK sends requests to. It answers each request the way WeChat does: through
// the SDK's message channel, to the calling app's wxapi.WXEntryActivity (auth) or
// wxapi.WXPayEntryActivity (pay). Auth hands out the code of the WeChat account signed in here
// (wechat-users.json of the backend stand-in knows it); cancelled or denied only when a test says
// so. Pay completes only an order that Billing lets the user pay (unpaid unless a test said so).
package com.tencent.mm.plugin.base.stub

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.sollalia.stubserver.Billing
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp

object WeChatStandIn {
    /** The auth code WeChat issues for the account signed in on this device. */
    @Volatile var accountCode = "wx-code-alice"

    /** The user's choice on the next authorization page (BaseResp.ErrCode), then back to ERR_OK. */
    @Volatile var nextAuthAnswer = BaseResp.ErrCode.ERR_OK
}

open class WXEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras ?: Bundle()
        // Neither the appid nor the caller's signature is checked, unlike WeChat, which rejects an
        // app not registered under that appid.
        val caller = intent.getStringExtra(ConstantsAPI.APP_PACKAGE) ?: return finish()
        val appId = Uri.parse(intent.getStringExtra(ConstantsAPI.CONTENT) ?: "").getQueryParameter("appid")
        val resp: BaseResp = when (extras.getInt("_wxapi_command_type")) {
            ConstantsAPI.COMMAND_SENDAUTH -> SendAuth.Resp().apply {
                val req = SendAuth.Req(extras)
                transaction = req.transaction
                state = req.state
                errCode = WeChatStandIn.nextAuthAnswer
                WeChatStandIn.nextAuthAnswer = BaseResp.ErrCode.ERR_OK
                // The same fixed code on every authorization; WeChat issues a new single-use code
                // each time.
                if (errCode == BaseResp.ErrCode.ERR_OK) code = WeChatStandIn.accountCode
            }
            ConstantsAPI.COMMAND_PAY_BY_WX -> PayResp().apply {
                val req = PayReq().also { it.fromBundle(extras) }
                transaction = req.transaction
                prepayId = req.prepayId
                extData = req.extData
                // PayReq's sign, nonceStr and timeStamp go unchecked here; WeChat verifies the
                // signature before paying.
                errCode = if (Billing.pay(req.prepayId)) BaseResp.ErrCode.ERR_OK else BaseResp.ErrCode.ERR_USER_CANCEL
            }
            else -> return finish()
        }
        MMessageActV2.send(this, MMessageActV2.Args().apply {
            targetPkgName = caller
            targetClassName = caller + if (resp is PayResp) ".wxapi.WXPayEntryActivity" else ".wxapi.WXEntryActivity"
            content = "weixin://sendresp?appid=$appId"
            bundle = Bundle().also {
                resp.toBundle(it)
                it.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
            }
        })
        finish()
    }
}

/** WeChat's pay page: same answering as the entry page. */
class WXPayEntryActivity : WXEntryActivity()
