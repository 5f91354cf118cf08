package com.galtalin.lib

import android.content.Context
import android.content.pm.PackageManager
import com.galtalin.lib.common.AhzxSpHelper
import com.galtalin.lib.data.bean.LoginResp
import com.galtalin.lib.net.MainApi
import com.galtalin.lib.net.NetConfig
import com.galtalin.lib.plugin.IStoreAdvertisingPlugin
import com.galtalin.topon.TopOnGlobalCallBack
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

    /** Where store-advertising uploads go; none set, nothing is uploaded. */
    var storeAdvertisingPlugin: IStoreAdvertisingPlugin? = null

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
}
