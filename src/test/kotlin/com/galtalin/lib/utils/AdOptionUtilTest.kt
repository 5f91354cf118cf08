/*
 * Checks that AdOptionUtil's ad switches follow the configuration fetched from a local
 * BackendServer through the Koin-provided MainApi. Each test instance starts the server and Koin
 * in its field initializers. loadConfig stores a fresh getInfos answer in the static
 * AdOptionUtil.mAdOptionInfo, and the assertions then read that shared state. stop must undo Koin,
 * the server and the common headers, so that the next instance can start them again from nothing.
 */
package com.galtalin.lib.utils

import com.galtalin.lib.data.bean.BaseReq
import com.galtalin.lib.data.bean.LoginReq
import com.galtalin.lib.di.AhzxModule
import com.galtalin.lib.net.MainApi
import com.galtalin.lib.net.NetConfig
import com.galtalin.topon.TopOnGlobalCallBack.AdType
import com.sollalia.stubserver.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class AdOptionUtilTest {
    private val backend = BackendServer().start()
    /**
     * startKoin runs once per test instance; without the stopKoin in stop, the next instance's
     * startKoin would fail because a context is already running.
     */
    private val mainApi = startKoin { modules(AhzxModule.netModule) }.koin.get<MainApi>()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        // A login leaves its session in NetConfig.COMMON_HEADERS (EmoteDetailTestBase reads the
        // Cookie from there), so clearing it keeps one test's user out of the next.
        NetConfig.COMMON_HEADERS.clear()
    }

    private fun loadConfig(versionCode: Int) = runBlocking {
        // Replaces the global config on each call, so a second load in the same test overrides the
        // first instead of merging with it.
        AdOptionUtil.mAdOptionInfo = mainApi.getInfos(
            BaseReq("device-1", "ByxEOljinWCxLbZu9uP", "ANDROID", "test", versionCode, AdOptionUtil.userIsAuditor())
        )
    }

    @Test
    fun switchesFollowTheOnlineOrAuditState() {
        loadConfig(versionCode = 1)
        assertTrue(AdOptionUtil.appIsOnline())
        assertTrue(AdOptionUtil.adIsShow(AdType.SPLASH_1, "bg_splash_ad"))
        assertEquals(30, AdOptionUtil.adNumValue(AdType.SPLASH_1, "bg_splash_ad"))
        assertFalse(AdOptionUtil.adIsShow(AdType.SPLASH_2, "second_splash_ad"))
        assertFalse(AdOptionUtil.adIsShow(AdType.REWARD, "bg_splash_ad"))
        assertFalse(AdOptionUtil.adIsShow(AdType.NATIVE, "no_such_switch"))

        // A version newer than the one online is in audit: the audit switches apply.
        loadConfig(versionCode = 2)
        assertFalse(AdOptionUtil.appIsOnline())
        assertFalse(AdOptionUtil.adIsShow(AdType.SPLASH_1, "bg_splash_ad"))
        assertTrue(AdOptionUtil.adIsShow(AdType.NATIVE, "native_ad_mine"))
    }

    @Test
    fun aMemberOnlySeesTheAdsSwitchedOnForMembers() {
        runBlocking { mainApi.userLogin(LoginReq("wx-code-alice")) }
        loadConfig(versionCode = 1)
        assertTrue(AdOptionUtil.adIsShow(AdType.SPLASH_1, "bg_splash_ad"))

        // The VIP flag changes only on the server, so the config has to be fetched again before
        // the member switches can show.
        backend.setVip("o-alice", true)
        loadConfig(versionCode = 1)
        assertFalse(AdOptionUtil.adIsShow(AdType.SPLASH_1, "bg_splash_ad"))
        assertTrue(AdOptionUtil.adIsShow(AdType.REWARD, "reward_ad_unlock_resource"))
    }
}
