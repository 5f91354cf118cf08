/*
 * Extends the shared application class with this app's keys, splash screen and version code, and
 * adds its Koin modules before the shared setup runs. init loads appModule and wallpagerModule
 * first, then calls super.init, then wires the wallpaper library to the login and VIP screens.
 * Anything the shared setup resolves from these modules is therefore already registered.
 */
package com.sollalia.emote.app

import android.content.pm.ApplicationInfo
import androidx.core.content.pm.PackageInfoCompat
import com.galtalin.lib.AhzxApplication
import com.galtalin.lib.module.AhzxSplashActivity
import com.galtalin.lib.module.wechatlogin.WeChatLoginActivity
import com.sollalia.emote.app.di.appModule
import com.sollalia.emote.app.module.mine.vip.VipFragment
import com.sollalia.emote.app.module.splash.SplashActivity
import com.sollalia.lib.wallpager.WallpagerLib
import com.sollalia.lib.wallpager.di.wallpagerModule
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin

/**
 * The app: its values for the shared code (ad and analytics keys, backend app key, the SHA1 of
 * the certificate it is signed with) and its Koin modules on top of the shared ones.
 */
class EmoteApplication : AhzxApplication() {

    /**
     * A Class object is invariant in its type argument, so the subclass's Class is cast to the
     * declared type. The cast is unchecked and is never tested at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override val splashActivityClass = SplashActivity::class.java as Class<AhzxSplashActivity>

    override fun init() {
        loadKoinModules(listOf(appModule, wallpagerModule))
        super.init()
        // The wallpaper module sends users to the app's login and VIP screens.
        WallpagerLib.init(gotoLogin = { WeChatLoginActivity.start(it) }, gotoVip = { VipFragment.start(it) })
    }

    /**
     * Read from the installed manifest flag at runtime, so the result follows the build that was
     * actually installed.
     */
    override fun isDebug() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override fun getUMengAppKey() = "YOUR_UMENG_APP_KEY"

    /** SHA1 of the project's debug certificate (build/debug.keystore). */
    override fun getSignSHA1Info() = "A4:A7:F6:76:16:C6:45:CA:6F:49:AC:00:36:EE:72:C0:63:CF:14:3A"

    override fun getPacketSha() = "ByxEOljinWCxLbZu9uP"

    /**
     * getLongVersionCode puts versionCodeMajor in the high 32 bits. toInt keeps only the low 32
     * bits, which are versionCode.
     */
    override fun getVersionCode() =
        PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0)).toInt()

    override fun getTopOnAppId() = "YOUR_TOPON_APP_ID"

    override fun getTopOnAppKey() = "YOUR_TOPON_APP_KEY"

    /** Only emulated processes end this way (Robolectric, after each test): Koin goes with the app. */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
