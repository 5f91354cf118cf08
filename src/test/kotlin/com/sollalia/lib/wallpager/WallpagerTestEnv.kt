/*
 * Sets up what every wallpaper test runs against. It starts BackendServer, runs installSigned and
 * then the app's afterAgreePolicy path, and grants both storage permissions. When offline,
 * longVersionCode is raised to 2 before afterAgreePolicy runs, so that path sees the build in
 * audit. wallpapers fetches a list through the MainApi held by Koin. open starts a fragment
 * through IntentStarter and builds the host activity from the recorded intent. stop closes the
 * backend and deletes the wallpaper storage directory. Every other member needs the constructor to
 * have finished, and stop belongs after each test.
 */
package com.sollalia.lib.wallpager

import android.Manifest
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.galtalin.base.arch.FragmentHostActivity
import com.galtalin.base.awaitMain
import com.galtalin.base.util.IntentStarter
import com.sollalia.emote.app.EmoteApplication
import com.sollalia.emote.app.installSigned
import com.sollalia.lib.wallpager.data.bean.WallpagerReq
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel
import com.sollalia.lib.wallpager.data.net.MainApi
import com.sollalia.lib.wallpager.utils.Config
import com.sollalia.stubserver.BackendServer
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * What the wallpaper screens run on: the backend stand-in, the app started as after the privacy
 * agreement (ad config from the backend: online, or in audit), storage access granted.
 */
class WallpagerTestEnv(online: Boolean) {
    val app = RuntimeEnvironment.getApplication() as EmoteApplication
    val backend = BackendServer().start()

    init {
        installSigned(app)
        // The backend has version 1 online; a newer build is in audit.
        if (!online) shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 2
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
        // nextStartedActivity consumes the intent that IntentStarter recorded on the application.
        // Robolectric does not launch it, so the host activity is built and set up here from that
        // intent.
        return Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
    }

    fun stop() {
        backend.stop()
        File(Config.NBJY_WALLPAGER_STORAGE_DIR).deleteRecursively()
    }
}
