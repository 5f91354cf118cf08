/*
 * Loads wallpapers of a single type from the API, one page per loadList call. Each call asks for
 * page pageIndex + 1, and pageIndex advances only after the request returns, so a failed request
 * leaves the index unchanged and the same page is asked for again.
 */
package com.sollalia.lib.wallpager.module.wallpager

import android.app.Application
import com.sollalia.lib.wallpager.data.bean.WallpagerReq
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel
import com.sollalia.lib.wallpager.data.net.MainApi
import com.sollalia.lib.wallpager.module.base.MYBaseListViewModel

/**
 * Wallpapers of one type (WallpagerReq.TYPE_STATIC or TYPE_LIVE), a page at a time.
 */
class WallpagerListViewModel(app: Application, private val mApi: MainApi, val type: Int) :
    MYBaseListViewModel<WallpagerResourceModel>(app) {

    /** Pages loaded so far. */
    val loadedPages: Int get() = pageIndex

    /**
     * For example, with pageIndex 0 this requests page 1, after which loadedPages reports 1.
     */
    override suspend fun loadList(): MutableList<WallpagerResourceModel> =
        mApi.getWallpaperList(WallpagerReq(type, pageIndex + 1)).items.toMutableList().also { pageIndex++ }
}
