package com.sollalia.emote.app.module.emote

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galtalin.base.arch.FragmentHostActivity
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.data.bean.BaseReq
import com.galtalin.lib.data.bean.LoginReq
import com.galtalin.lib.di.AhzxModule
import com.galtalin.lib.net.MainApi
import com.galtalin.lib.net.NetConfig
import com.galtalin.lib.utils.AdOptionUtil
import com.sollalia.emote.app.di.appModule
import com.sollalia.emote.app.utils.Config
import com.sollalia.emote.app.utils.Utils
import com.sollalia.stubserver.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The detail screen opened as the emote lists open it, on emotes of the backend stand-in, which answers ONLINE. */
abstract class EmoteDetailTestBase {
    protected val backend = BackendServer().start()
    protected val app = RuntimeEnvironment.getApplication()
    private val mainApi = startKoin { androidContext(app); modules(appModule, AhzxModule.netModule) }.koin.get<MainApi>()
    protected val urls = listOf("red_circle.jpg", "green_square.jpg", "orange_circle.gif").map { "${backend.url}/asset/$it" }
    private val controllers = ArrayList<ActivityController<*>>()

    init {
        AdOptionUtil.mAdOptionInfo = runBlocking { mainApi.getInfos(BaseReq("device-1", "ByxEOljinWCxLbZu9uP", "ANDROID", "test", 1)) }
        assertTrue(AdOptionUtil.appIsOnline())
    }

    @After
    fun stop() {
        AhzxLib.clearUserInfo(app)
        controllers.forEach { it.pause().stop().destroy() }
        stopKoin()
        backend.stop()
        NetConfig.COMMON_HEADERS.clear()
    }

    /** Logs in as alice, whom the test makes VIP on the backend, and refreshes the stored user. */
    protected fun becomeVip() {
        runBlocking { mainApi.userLogin(LoginReq("wx-code-alice")) }
        backend.setVip("o-alice", true)
        runBlocking { AhzxLib.queryUserInfo(app) }
    }

    protected fun grantStorage() =
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    protected fun open(position: Int): Pair<ActivityController<FragmentHostActivity>, EmoteDetailFragment> {
        val starter = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { controllers += it }.get()
        EmoteDetailFragment.start(starter, Bundle().apply {
            putStringArrayList("intent_photo_list", ArrayList(urls))
            putInt("intent_photo_position", position)
        })
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(starter).nextStartedActivity).setup()
        controllers += host
        idle()
        return host to host.get().supportFragmentManager.fragments.filterIsInstance<EmoteDetailFragment>().single()
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun EmoteDetailFragment.click(text: String) {
        val found = ArrayList<View>()
        requireView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        idle()
    }

    protected fun savedFile(url: String) =
        File(Config.getPhotoExtractStorageDirectory(), Utils.strToMd5(url) + if (url.endsWith("gif")) ".gif" else ".jpg")

    protected fun asset(url: String) = File(BackendServer.defaultDataDir(), "asset/" + url.substringAfterLast('/'))
}
