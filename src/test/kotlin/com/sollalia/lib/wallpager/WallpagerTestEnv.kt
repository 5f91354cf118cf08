package com.sollalia.lib.wallpager

import android.Manifest
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.galtalin.base.arch.FragmentHostActivity
import com.galtalin.base.util.IntentStarter
import com.galtalin.lib.data.bean.BaseReq
import com.galtalin.lib.data.constants.AhzxAdConstants
import com.galtalin.lib.di.AhzxModule
import com.galtalin.lib.net.MainApi
import com.galtalin.lib.utils.AdOptionUtil
import com.galtalin.topon.TopOnGlobalCallBack.AdType
import com.galtalin.topon.TopOnLib
import com.sollalia.lib.wallpager.data.bean.WallpagerReq
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel
import com.sollalia.lib.wallpager.di.wallpagerModule
import com.sollalia.lib.wallpager.utils.Config
import com.sollalia.stubserver.BackendServer
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * What the wallpaper screens run on: the backend stand-in, the app's ad config from it (online, or
 * a newer version in audit), Koin with the wallpaper module and storage access granted.
 */
class WallpagerTestEnv(online: Boolean) {
    val app: Application = RuntimeEnvironment.getApplication()
    val backend = BackendServer().start()
    private val ownKoin = GlobalContext.getOrNull() == null

    init {
        if (ownKoin) startKoin { androidContext(app); modules(AhzxModule.netModule, wallpagerModule) }
        TopOnLib.init(app, "app-id", "app-key")
        val req = BaseReq("device-1", "ByxEOljinWCxLbZu9uP", "ANDROID", "test", if (online) 1 else 2, null)
        AdOptionUtil.mAdOptionInfo = runBlocking { GlobalContext.get().get<MainApi>().getInfos(req) }
        AdOptionUtil.mAdOptionInfo.adConfig.forEach {
            if (it.adType == AdType.REWARD) AhzxAdConstants.AD_REWARD_CODE = it.adLocationCode!!
            if (it.adType == AdType.INTERSTITIAL) AhzxAdConstants.AD_INTERSTITIAL_CODE = it.adLocationCode!!
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun wallpapers(type: Int): List<WallpagerResourceModel> = runBlocking {
        GlobalContext.get().get<com.sollalia.lib.wallpager.data.net.MainApi>().getWallpaperList(WallpagerReq(type)).items
    }

    /** Starts the fragment as the app does (IntentStarter) and shows its host activity. */
    fun open(fragment: Class<out Fragment>, bundle: Bundle?): FragmentHostActivity {
        IntentStarter.create(app).withData(bundle).startFragment(fragment)
        return Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
    }

    fun stop() {
        if (ownKoin) stopKoin()
        backend.stop()
        File(Config.NBJY_WALLPAGER_STORAGE_DIR).deleteRecursively()
    }
}
