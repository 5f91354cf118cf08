/*
 * Helpers shared by the account tests. They start Koin with the lib's and the app's modules and
 * register a WeChat package the way the package manager would list it. They also play the system's
 * part by building whichever activity was last started.
 */
package com.galtalin.lib.module.wechatlogin

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import com.galtalin.lib.di.AhzxModule
import com.sollalia.emote.app.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Koin with the lib's and the app's modules, unless the Application under test started it. */
fun startKoinIfNeeded() {
    // Returns early when an Application already started Koin, since a second startKoin would
    // throw.
    if (GlobalContext.getOrNull() != null) return
    startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(AhzxModule.netModule, AhzxModule.viewModelModule, appModule)
    }
}

/** The device has WeChat (the stand-in in stubs/com/tencent/mm) installed, as Android would list it. */
fun installWeChat() {
    val stub = "com.tencent.mm.plugin.base.stub"
    shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
        packageName = "com.tencent.mm"
        applicationInfo = ApplicationInfo().apply {
            packageName = "com.tencent.mm"
            // The meta-data names the pay entry activity, and both entry activities are exported
            // so intents from outside the package can reach them.
            metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "$stub.WXPayEntryActivity") }
        }
        activities = arrayOf("$stub.WXEntryActivity", "$stub.WXPayEntryActivity").map {
            ActivityInfo().apply { name = it; packageName = "com.tencent.mm"; exported = true }
        }.toTypedArray()
    })
}

/** Plays Android: creates the activity the last startActivity asked for, with its intent. */
fun launchNext(): Activity {
    // Taking the intent consumes it, so each call builds the next started activity exactly once;
    // the call fails when nothing was started.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: error("no activity started")
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(cls, intent).setup().get()
}
