package com.sollalia.lib.wallpager

import android.Manifest
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.galtalin.base.arch.FragmentHostActivity
import com.galtalin.base.awaitMain
import com.galtalin.base.util.IntentStarter
import com.galtalin.lib.AhzxApplication
import com.galtalin.lib.module.AhzxSplashActivity
import com.sollalia.emote.app.installSigned
import com.sollalia.lib.wallpager.data.bean.WallpagerReq
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel
import com.sollalia.lib.wallpager.data.net.MainApi
import com.sollalia.lib.wallpager.di.wallpagerModule
import com.sollalia.lib.wallpager.utils.Config
import com.sollalia.stubserver.BackendServer
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Stands in for the app's Application until it compiles: loads the wallpaper module's Koin module
 * and routes the VIP gate (WallpagerLib.init) to a counter of VIP pages opened.
 */
class WallpagerTestApp : AhzxApplication() {
    @Suppress("UNCHECKED_CAST")
    override val splashActivityClass get() = AhzxSplashActivity::class.java as Class<AhzxSplashActivity>
    override fun isDebug() = false
    override fun getUMengAppKey() = "umeng-key"
    override fun getSignSHA1Info() = "A4:A7:F6:76:16:C6:45:CA:6F:49:AC:00:36:EE:72:C0:63:CF:14:3A"
    override fun getPacketSha() = "ByxEOljinWCxLbZu9uP"
    override fun getVersionCode() = appVersionCode
    override fun getTopOnAppId() = "topon-app"
    override fun getTopOnAppKey() = "topon-key"

    override fun init() {
        super.init()
        loadKoinModules(wallpagerModule)
        WallpagerLib.init({}, { vipPagesOpened++ })
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    companion object {
        /** 1 is the version the backend has online; 2 is newer, so in audit. */
        var appVersionCode = 1
        var vipPagesOpened = 0
    }
}

/**
 * What the wallpaper screens run on: the backend stand-in, the app started as after the privacy
 * agreement (ad config from the backend: online, or in audit), storage access granted.
 */
class WallpagerTestEnv(online: Boolean) {
    val app = RuntimeEnvironment.getApplication() as WallpagerTestApp
    val backend = BackendServer().start()

    init {
        WallpagerTestApp.appVersionCode = if (online) 1 else 2
        WallpagerTestApp.vipPagesOpened = 0
        installSigned(app)
        var loaded = false
        app.afterAgreePolicy { loaded = true }
        awaitMain { loaded }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun wallpapers(type: Int): List<WallpagerResourceModel> =
        runBlocking { GlobalContext.get().get<MainApi>().getWallpaperList(WallpagerReq(type)).items }

    /** Starts the fragment as the app does (IntentStarter) and shows its host activity. */
    fun open(fragment: Class<out Fragment>, bundle: Bundle?): FragmentHostActivity {
        IntentStarter.create(app).withData(bundle).startFragment(fragment)
        return Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
    }

    fun stop() {
        backend.stop()
        File(Config.NBJY_WALLPAGER_STORAGE_DIR).deleteRecursively()
    }
}
