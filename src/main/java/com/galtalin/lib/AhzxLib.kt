package com.galtalin.lib

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.galtalin.lib.common.AhzxSpHelper
import com.galtalin.lib.data.bean.AppVersion
import com.galtalin.lib.data.bean.LoginResp
import com.galtalin.lib.net.MainApi
import com.galtalin.lib.net.NetConfig
import com.galtalin.lib.plugin.IStoreAdvertisingPlugin
import com.galtalin.lib.utils.AppStoreUtils
import com.galtalin.topon.TopOnGlobalCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent.get
import org.koin.java.KoinJavaComponent.inject

/**
 * Look of the shared pages: status bar colour (null: white) and dark status bar icons.
 */
data class AhzxConfig(val stateBgColor: Int? = null, val stateIsDark: Boolean = true)

object AhzxLib {

    @get:JvmName("ahzxConfig")
    val ahzxConfig = AhzxConfig()

    fun getAhzxConfig(): AhzxConfig = ahzxConfig

    /** The channel from the manifest's UMENG_CHANNEL meta-data ("test": internal builds). */
    fun getUmengChannel(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("UMENG_CHANNEL") ?: "unknown"

    fun getUserInfo(context: Context): LoginResp? = AhzxSpHelper.getUser(context)

    /** Where store-advertising uploads go: the plugin AhzxModule makes. */
    val storeAdvertisingPlugin: IStoreAdvertisingPlugin? get() = GlobalContext.get().getOrNull()

    suspend fun storeAdvertisingUserActiveUpload() =
        storeAdvertisingPlugin?.storeAdvertisingUserActionUpload("ACTIVATE", null)

    /** An empty action type makes it an ecpm upload. */
    suspend fun storeAdvertisingAdEcpmUpload(ecpm: String, placementId: String, adType: TopOnGlobalCallBack.AdType) =
        storeAdvertisingPlugin?.storeAdvertisingUserActionUpload("", mapOf("ecpm" to ecpm, "placementId" to placementId, "adType" to adType.name))

    fun userIsLogin(context: Context): Boolean = getUserInfo(context) != null

    fun userIsVip(context: Context): Boolean = getUserInfo(context)?.mStatus == true

    /** Forgets the user and the session. */
    fun clearUserInfo(context: Context) {
        AhzxSpHelper.logout(context)
        AhzxSpHelper.getSp(context).edit().remove("sp_request_session").apply()
        NetConfig.COMMON_HEADERS.remove("Cookie")
    }

    /** Refreshes the stored user from the backend (the session's user). */
    suspend fun queryUserInfo(context: Context): LoginResp {
        val user = inject<MainApi>(MainApi::class.java).value.getUserInfo()
        AhzxSpHelper.setUser(context, user)
        return user
    }

    /** The backend's latest version of this app (the application's appKey). */
    private suspend fun latestVersion(app: Application): AppVersion =
        inject<MainApi>(MainApi::class.java).value.getLatestVersion((app as IAhzxParamsProvider).getPacketSha())

    /** Whether the backend has a newer version than this app; null when the check fails. */
    suspend fun isNeedTipUpdate(): Boolean? = runCatching {
        val app = get<Application>(Application::class.java)
        latestVersion(app).versionCode > (app as IAhzxParamsProvider).versionCode
    }.getOrNull()

    /**
     * Offers a newer version (a dialog whose button opens the app store). Each version is offered
     * once; [force] (the user asked) offers it again.
     */
    suspend fun checkAppUpdate(activity: FragmentActivity, force: Boolean = false) {
        val app = activity.application
        val latest = runCatching { latestVersion(app) }.getOrNull() ?: return
        if (latest.versionCode <= (app as IAhzxParamsProvider).versionCode) return
        val sp = AhzxSpHelper.getSp(app)
        if (!force && sp.getInt("sp_offered_version", 0) == latest.versionCode) return
        sp.edit().putInt("sp_offered_version", latest.versionCode).apply()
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
}
