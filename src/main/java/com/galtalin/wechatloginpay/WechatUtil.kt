/*
 * Keeps one IWXAPI and one pending callback for each request kind in this singleton, so login or
 * pay must run before WeChat returns to the entry activity that calls create. login and pay each
 * build and register a fresh IWXAPI, store their callback and send the request. create reuses the
 * stored API to parse the returned intent and hands the response to the matching callback. It
 * clears that callback before invoking it, so each answer is delivered at most once.
 */
package com.galtalin.wechatloginpay

import android.app.Activity
import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Talks to WeChat through its SDK: sends the login (auth) and pay requests, and receives WeChat's
 * answers, which WeChat delivers to the app's wxapi.WXEntryActivity / WXPayEntryActivity; those
 * hand every intent to [create]. Each answer goes to the callback of the request that asked.
 */
object WechatUtil {
    /**
     * Last API built by login or pay. When neither has run in this process, create builds one with
     * a null app id.
     */
    private var mApi: IWXAPI? = null
    /**
     * At most one pending callback per kind. A second login before the first answer replaces the
     * first callback, and only the newer one ever hears back.
     */
    private var mAuthCallback: ((SendAuth.Resp) -> Unit)? = null
    private var mPayCallback: ((PayResp) -> Unit)? = null

    private fun api(context: Context, appId: String?): IWXAPI =
        WXAPIFactory.createWXAPI(context.applicationContext, appId, false).also {
            it.registerApp(appId)
            mApi = it
        }

    /** Asks WeChat for an auth code; false when WeChat is not installed or the request is not sent. */
    fun login(context: Context, appId: String, callback: (SendAuth.Resp) -> Unit): Boolean {
        val api = api(context, appId)
        // The callback is stored only after the install check, so a false return here leaves any
        // earlier pending callback untouched.
        if (!api.isWXAppInstalled) return false
        mAuthCallback = callback
        return api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo"; state = "login" })
    }

    /** Opens WeChat Pay for an order prepared by the backend; false when it cannot be opened. */
    fun pay(context: Context, req: PayReq, callback: (PayResp) -> Unit): Boolean {
        val api = api(context, req.appId)
        if (!api.isWXAppInstalled) return false
        mPayCallback = callback
        return api.sendReq(req)
    }

    /** Handles the intent WeChat started [activity] with, then closes it. */
    fun create(activity: Activity) {
        (mApi ?: api(activity, null)).handleIntent(activity.intent, object : IWXAPIEventHandler {
            override fun onReq(req: BaseReq?) {}

            override fun onResp(resp: BaseResp?) {
                // Responses of other types, and responses with no pending callback, are dropped.
                when (resp) {
                    is SendAuth.Resp -> mAuthCallback.also { mAuthCallback = null }?.invoke(resp)
                    is PayResp -> mPayCallback.also { mPayCallback = null }?.invoke(resp)
                }
            }
        })
        // The activity is finished whatever the intent held, so it never stays on screen after
        // handing off.
        activity.finish()
    }
}
