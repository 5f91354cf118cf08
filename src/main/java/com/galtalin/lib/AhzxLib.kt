/*
 * Entry point of the shared library: user state kept by AhzxSpHelper, version checks and payments
 * against MainApi from Koin, and store-advertising uploads through an optional plugin. The
 * Application must implement IAhzxParamsProvider for the version calls. A payment creates the
 * order, pays in the channel's app, queries the order, refreshes the user and then calls back.
 * Every failure along the way becomes a message rather than an exception.
 */
package com.galtalin.lib

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.galtalin.lib.common.AhzxSpHelper
import com.galtalin.lib.data.bean.AppVersion
import com.galtalin.lib.data.bean.LoginResp
import com.galtalin.lib.data.bean.OrderReq
import com.galtalin.lib.data.bean.PayChannel
import com.galtalin.lib.data.bean.PayOrder
import com.galtalin.lib.net.MainApi
import com.galtalin.lib.net.NetConfig
import com.galtalin.lib.plugin.IStoreAdvertisingPlugin
import com.galtalin.lib.utils.AppStoreUtils
import com.galtalin.topon.TopOnGlobalCallBack
import com.galtalin.wechatloginpay.WechatUtil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent.get
import org.koin.java.KoinJavaComponent.inject
import kotlin.coroutines.resume

/**
 * Look of the shared pages: status bar colour (null: white) and dark status bar icons.
 */
data class AhzxConfig(val stateBgColor: Int? = null, val stateIsDark: Boolean = true)

object AhzxLib {

    val ahzxConfig = AhzxConfig()

    /** The channel from the manifest's UMENG_CHANNEL meta-data ("test": internal builds). */
    fun getUmengChannel(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("UMENG_CHANNEL") ?: "unknown"

    fun getUserInfo(context: Context): LoginResp? = AhzxSpHelper.getUser(context)

    /** Where store-advertising uploads go: the plugin AhzxModule makes. */
    val storeAdvertisingPlugin: IStoreAdvertisingPlugin? get() = GlobalContext.get().getOrNull()

    /**
     * When Koin holds no plugin, both uploads send nothing and return null.
     */
    suspend fun storeAdvertisingUserActiveUpload() =
        storeAdvertisingPlugin?.storeAdvertisingUserActionUpload("ACTIVATE", null)

    /** An empty action type makes it an ecpm upload. */
    suspend fun storeAdvertisingAdEcpmUpload(ecpm: String, placementId: String, adType: TopOnGlobalCallBack.AdType) =
        storeAdvertisingPlugin?.storeAdvertisingUserActionUpload("", mapOf("ecpm" to ecpm, "placementId" to placementId, "adType" to adType.name))

    fun userIsLogin(context: Context): Boolean = getUserInfo(context) != null

    /**
     * A null or false mStatus counts as not VIP, and so does having no stored user.
     */
    fun userIsVip(context: Context): Boolean = getUserInfo(context)?.mStatus == true

    /** Forgets the user and the session. */
    fun clearUserInfo(context: Context) {
        AhzxSpHelper.logout(context)
        // This is the same key AhzxSpHelper.setRequestSession writes; the Cookie header goes too,
        // so later requests carry no session.
        AhzxSpHelper.getSp(context).edit().remove("sp_request_session").apply()
        NetConfig.COMMON_HEADERS.remove("Cookie")
    }

    /** Refreshes the stored user from the backend (the session's user). */
    suspend fun queryUserInfo(context: Context): LoginResp {
        val user = inject<MainApi>(MainApi::class.java).value.getUserInfo()
        // setUser updates both the in-memory copy and preferences, so getUserInfo sees the new
        // user at once.
        AhzxSpHelper.setUser(context, user)
        return user
    }

    /** The backend's latest version of this app (the application's appKey). */
    private suspend fun latestVersion(app: Application): AppVersion =
        inject<MainApi>(MainApi::class.java).value.getLatestVersion((app as IAhzxParamsProvider).getPacketSha())

    /** Whether the backend has a newer version than this app; null when the check fails. */
    suspend fun isNeedTipUpdate(): Boolean? = runCatching {
        val app = get<Application>(Application::class.java)
        // A failed request, and an Application that does not implement IAhzxParamsProvider, both
        // end in null, since both throw inside runCatching.
        latestVersion(app).versionCode > (app as IAhzxParamsProvider).versionCode
    }.getOrNull()

    /**
     * Offers a newer version (a dialog whose button opens the app store). Each version is offered
     * once; [force] (the user asked) offers it again.
     */
    suspend fun checkAppUpdate(activity: FragmentActivity, force: Boolean = false) {
        val app = activity.application
        // Any failure of the check, including the cast inside latestVersion, ends quietly with no
        // dialog, so the cast on the next line only runs for a provider.
        val latest = runCatching { latestVersion(app) }.getOrNull() ?: return
        if (latest.versionCode <= (app as IAhzxParamsProvider).versionCode) return
        val sp = AhzxSpHelper.getSp(app)
        // If 13 is stored and the latest is 13, a call without force returns here. A latest of 14
        // passes and is recorded before the dialog, so it is not offered again even if the dialog
        // never shows.
        if (!force && sp.getInt("sp_offered_version", 0) == latest.versionCode) return
        sp.edit().putInt("sp_offered_version", latest.versionCode).apply()
        // The network part may run on any dispatcher, but the dialog needs the main thread and an
        // activity that is not finishing.
        withContext(Dispatchers.Main) {
            if (activity.isFinishing) return@withContext
            AlertDialog.Builder(activity)
                .setTitle("发现新版本 v${latest.versionName}")
                .setMessage(latest.content)
                .setPositiveButton("立即更新") { _, _ -> AppStoreUtils.gotoAppStore(activity, true) }
                .setNegativeButton("以后再说", null)
                .show()
        }
    }

    /**
     * Buys a good: the backend creates the order, the channel's app (Alipay or WeChat) takes the
     * payment, and the backend's record of the order decides; a paid order refreshes the user.
     * [callback] (success, order number, reason of a failure) runs on the main thread.
     */
    fun pay(
        activity: FragmentActivity, payChannel: PayChannel, goodId: Int, price: Double, wxAppId: String?,
        aliAppId: String?, callback: (success: Boolean, orderNo: String?, msg: String?) -> Unit
    ) {
        // The whole flow runs in the activity's lifecycleScope on the main dispatcher; only the
        // Alipay call leaves it.
        activity.lifecycleScope.launch {
            val mainApi = inject<MainApi>(MainApi::class.java).value
            var orderNo: String? = null
            // failure holds the reason as text, or null once the order is confirmed paid. orderNo
            // is set as soon as the order exists, so failures after that still report it.
            val failure = try {
                val appId = if (payChannel == PayChannel.ALIPAY) aliAppId else wxAppId
                val order = mainApi.createOrder(OrderReq(goodId, price, payChannel, appId))
                orderNo = order.orderNo
                val paid = when (payChannel) {
                    // payV2 blocks until the Alipay flow returns, so it runs off the main thread;
                    // any resultStatus other than the one compared counts as unpaid.
                    PayChannel.ALIPAY -> withContext(Dispatchers.IO) {
                        PayTask(activity).payV2(order.orderInfo.orEmpty(), true)["resultStatus"] == "9000"
                    }
                    PayChannel.WECHAT -> wechatPay(activity, wxAppId, order)
                }
                when {
                    !paid -> "支付未完成"
                    // The payment app's answer alone grants nothing; the backend's order record
                    // must show paid too.
                    !mainApi.queryOrder(order.orderNo).paid -> "支付未到账"
                    else -> {
                        // Refreshing the user makes userIsVip reflect the purchase before the
                        // callback runs; if this throws, the purchase is reported as a failure
                        // with the exception's message.
                        queryUserInfo(activity)
                        null
                    }
                }
            } catch (e: Exception) {
                e.message ?: "支付失败"
            }
            callback(failure == null, orderNo, failure)
        }
    }

    /** WeChat Pay of the order; true when WeChat answers that it was paid. */
    private suspend fun wechatPay(activity: FragmentActivity, appId: String?, order: PayOrder): Boolean =
        suspendCancellableCoroutine { cont ->
            val req = PayReq().apply {
                this.appId = appId
                partnerId = order.partnerId
                prepayId = order.prepayId
                nonceStr = order.nonceStr
                timeStamp = order.timeStamp
                packageValue = order.packageValue
                sign = order.sign
            }
            // WechatUtil.pay reports whether the request went out. If it did not, no answer will
            // come, so the coroutine resumes with false at once instead of waiting.
            val sent = WechatUtil.pay(activity, req) { cont.resume(it.errCode == BaseResp.ErrCode.ERR_OK) }
            if (!sent) cont.resume(false)
        }
}
