/*
 * Opens an app store page for this or another app, picking the store package from a channel name.
 * The channel comes from an explicit argument, the Umeng channel, or the device maker. The comment
 * helpers copy review text to the clipboard and open the store. Once this screen is resumed again,
 * they judge success by how many seconds passed. gotoAppStore(context, flag) tries the maker's
 * store first, then the channel's store. The three-argument-plus-context overload does the actual
 * intent building and fallback.
 */
package com.galtalin.lib.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenResumed

import com.galtalin.base.util.AppUtils
import com.galtalin.base.util.DeviceUtil
import com.galtalin.lib.AhzxLib

import kotlinx.coroutines.delay

import timber.log.Timber

object AppStoreUtils {

    //跳转各大应用商店
    suspend fun gotoAppStoreComment(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        commentContent: String,
        commentSeconds: Int,
        callback: (success: Boolean, errMsg: String?) -> Unit
    ) {
        // The text is copied before leaving the app, so the user can paste it into the store's
        // review box.
        DeviceUtil.copyToClipboard(commentContent, context)
        if (!gotoAppStore(context)) {
            callback(false, "无法打开应用商店")
            return
        }
        //记录时间
        val time = System.currentTimeMillis()
        // Without this pause, whenResumed could run at once, before the store screen has taken the
        // app out of the resumed state.
        delay(2000)
        //更新结果
        lifecycleOwner.whenResumed {
            // Integer seconds include the 2 s delay. For example, with commentSeconds = 10,
            // returning after 12.5 s gives 12 >= 10 and counts as success, while 9.9 s gives 9 and
            // fails.
            val success = (System.currentTimeMillis() - time) / 1000 >= commentSeconds
            callback(success, if (success) null else "未好评")
        }
    }

    //跳转各大应用商店，评论内容从txt中随机获取
    suspend fun gotoAppStoreRandomComment(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        commentTxtAssetName: String,
        commentSeconds: Int,
        callback: (success: Boolean, errMsg: String?) -> Unit
    ) {
        val commentContent = kotlin.runCatching {
            context.assets.open(commentTxtAssetName).use {
                // Blank lines are dropped. If no lines remain, random() throws, runCatching turns
                // that into null, and the failure callback is used.
                it.bufferedReader().readLines().filter { line -> line.isNotEmpty() }.random()
            }
        }.getOrNull()
        if (commentContent == null) {
            callback(false, "获取好评内容失败")
            return
        }
        gotoAppStoreComment(context, lifecycleOwner, commentContent, commentSeconds, callback)
    }

    /**
     * 跳转到市场
     * context 上下文
     * gotoOtherAppStore 当找不到指定应用市场时是否跳转到其他应用市场
     * jumpStore 指定跳转的应用市场
     * jumpPackageName 指定跳转的应用包名，null为本app
     */
    fun gotoAppStore(
        context: Context,
        gotoOtherAppStore: Boolean,
        jumpStore: String?,
        jumpPackageName: String?
    ): Boolean {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + (jumpPackageName ?: context.packageName))
        )
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // An explicit jumpStore takes priority over the app's Umeng channel.
        val umengChannel = jumpStore ?: AhzxLib.getUmengChannel(context)
        // Only oppo has a second store package, used when the first is not installed.
        val packageName2 = when (umengChannel) {
            "oppo" -> "com.heytap.market"
            else -> null
        }
        var packageName = when (umengChannel) {
            "honor" -> "com.huawei.appmarket"
            "huawei" -> "com.huawei.appmarket"
            "xiaomi" -> "com.xiaomi.market"
            "qq" -> "com.tencent.android.qqdownloader"
            "oppo" -> "com.oppo.market"
            "vivo" -> "com.bbk.appstore"
            "baidu" -> "com.baidu.appsearch"
            else -> null
        }
        // If the chosen store is not installed, the code tries the oppo fallback; otherwise it
        // clears the package to null.
        if (!AppUtils.isInstall(context, packageName)) {
            if (packageName2?.let { AppUtils.isInstall(context, it) } == true) {
                packageName = packageName2
            } else {
                packageName = null
            }
        }
        // With no known store installed, the generic market intent is sent only if the caller
        // allows other stores.
        if (packageName == null) {
            if (!gotoOtherAppStore) {
                return false
            }
            return try {
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                Timber.d("gotoAppStore, e: ${e.message}")
                false
            }
        }
        // Pinning the package makes the intent open only that store app; if it can't start, false
        // is returned.
        intent.`package` = packageName
        return try {
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            Timber.d("gotoAppStore, e: ${e.message}")
            false
        }
    }

    /**
     * 跳转到市场
     * context 上下文
     * gotoOtherAppStore 当找不到指定应用市场时是否跳转到其他应用市场
     */
    fun gotoAppStore(context: Context, gotoOtherAppStore: Boolean = false): Boolean {
        // The brand attempt uses its default of no fallback, so the generic market intent is only
        // tried by the second call.
        return gotoPhoneBrandStore(context) || gotoAppStore(context, gotoOtherAppStore, null, null)
    }

    /**
     * 根据设备品牌跳转到市场
     * context 上下文
     * gotoOtherAppStore 当找不到指定应用市场时是否跳转到其他应用市场
     * jumpPackageName 指定跳转的应用包名，null为本app
     */
    fun gotoPhoneBrandStore(
        context: Context,
        gotoOtherAppStore: Boolean = false,
        jumpPackageName: String? = null
    ): Boolean {
        return gotoAppStore(context, gotoOtherAppStore, getPhoneBrandChannel(), jumpPackageName)
    }

    /**
     * 获取跳转市场的渠道 通过Build.MANUFACTURER判断
     */
    fun getPhoneBrandChannel(): String? {
        // The maker name is upper-cased before matching. OnePlus and realme devices map to the
        // oppo store, and Redmi maps to xiaomi.
        return when (Build.MANUFACTURER.uppercase()) {
            "HUAWEI" -> "huawei"
            "XIAOMI" -> "xiaomi"
            "REDMI" -> "xiaomi"
            "OPPO" -> "oppo"
            "VIVO" -> "vivo"
            "HONOR" -> "honor"
            "ONEPLUS" -> "oppo"
            "REALME" -> "oppo"
            else -> null
        }

    }

}
