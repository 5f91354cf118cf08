package com.sollalia.lib.wallpager.utils

import com.galtalin.lib.utils.AdOptionUtil
import com.galtalin.topon.TopOnGlobalCallBack

/**
 * 广告开关：按应用从后台加载的广告配置判断该位置的广告是否展示
 */
fun adIsShow(adType: TopOnGlobalCallBack.AdType, actionSwitcher: String): Boolean =
    AdOptionUtil.adIsShow(adType, actionSwitcher)
