/*
 * Builds the same two share targets on every call. Each has a label, an icon, and the package and
 * activity class that ShareWallpaperCallback puts into an explicit ComponentName.
 */
package com.sollalia.lib.wallpager.module.dialog

import android.content.Context
import com.sollalia.lib.wallpager.R
import com.sollalia.lib.wallpager.data.bean.ShareBean

/** The share targets of the share dialogs: WeChat and QQ, each at its share activity. */
object ShareDataProvider {
    /**
     * context is not read, so any context, including null, gives the same list.
     */
    fun getShareConfig(context: Context?): List<ShareBean> = listOf(
        ShareBean("微信", R.drawable.wallpager_share_wechat, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"),
        ShareBean("QQ", R.drawable.wallpager_share_qq, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
    )
}
