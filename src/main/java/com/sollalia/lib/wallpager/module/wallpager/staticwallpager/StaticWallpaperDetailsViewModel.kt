/*
 * Feeds the static wallpaper detail screen from the Bundle a WallpagerListFragment built, then
 * keeps paging static wallpapers. The handed-over page count becomes pageIndex, so the first load
 * requests the next page and puts the handed-over list in front of it, keeping the positions the
 * list showed. The class also holds the chosen set type and forwards each ResourceUnlockEvent to
 * viewModelAction.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.sollalia.emote.app.data.event.ResourceUnlockEvent
import com.sollalia.lib.wallpager.data.bean.WallpagerReq
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel
import com.sollalia.lib.wallpager.data.net.MainApi
import com.sollalia.lib.wallpager.module.base.MYBaseListViewModel
import com.sollalia.lib.wallpager.utils.Config
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The static wallpapers a list handed over (bundle) and the pages after them.
 */
class StaticWallpaperDetailsViewModel(app: Application, bundle: Bundle?, private val mApi: MainApi) :
    MYBaseListViewModel<WallpagerResourceModel>(app) {

    /**
     * Null when there is no bundle or no list under the key; the first load then shows only the
     * API page.
     */
    val bundleWallpaperList: List<WallpagerResourceModel>? = bundle?.getParcelableArrayList(Config.BUNDLE_WALLPAPER_LIST)

    /**
     * Bundle.getInt gives 0 for a missing key, and a missing bundle also gives 0, which is the
     * first item.
     */
    val bundlePosition: Int = bundle?.getInt(Config.BUNDLE_WALLPAPER_POSITION) ?: 0

    /**
     * The screen sets this to be told about unlock events; while it is null, they are ignored.
     */
    var viewModelAction: ViewModelAction? = null

    /** Chosen in dialog_wallpaper_type: 0 home and lock screen, 1 lock screen, 2 home screen. */
    val oWallpaperSetType = MutableLiveData(0)

    interface ViewModelAction {
        fun onVipCallBack()
    }

    init {
        // For example, a page count of 3 means the first load here asks for page 4; without a
        // bundle it is 0, so page 1 is requested.
        pageIndex = bundle?.getInt(Config.BUNDLE_WALLPAPER_PAGE) ?: 0
    }

    /** The next page; the first one loaded here comes after the handed-over list. */
    override suspend fun loadList(): MutableList<WallpagerResourceModel> {
        // pageIndex advances only after the request succeeds, so a failed page is retried with the
        // same number. The handed-over list is prepended only while dataList is empty.
        val next = mApi.getWallpaperList(WallpagerReq(WallpagerReq.TYPE_STATIC, pageIndex + 1)).items
        pageIndex++
        return (if (dataList.isEmpty()) bundleWallpaperList.orEmpty() + next else next).toMutableList()
    }

    override fun isNeedEventBus(): Boolean = true

    /** The VIP page the gate opened was left. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResourceUnlock(event: ResourceUnlockEvent) {
        // Delivered on the main thread, as ThreadMode.MAIN requires.
        viewModelAction?.onVipCallBack()
    }
}
