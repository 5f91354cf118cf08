package com.sollalia.emote.app.module.emote

import android.os.Bundle
import com.galtalin.base.awaitMain
import com.sollalia.emote.app.di.appModule
import com.sollalia.stubserver.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmoteListViewModelTest {
    private val backend = BackendServer().start()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aCategoryIsLoadedFifteenResourcesAPage() {
        val koin = GlobalContext.getOrNull()
            ?: startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(appModule) }.koin
        val bundle = Bundle().apply { putInt("intent_emote_type_id", 1) }
        val viewModel = koin.get<EmoteListViewModel> { parametersOf(bundle) }

        viewModel.onFetchData()
        awaitMain { viewModel.dataList.isNotEmpty() }
        // Category 1 has 17 resources: the first 15 hold emotes 1-22.
        assertEquals((1..22).toList(), viewModel.dataList.map { it.id })

        viewModel.onLoadMore()
        awaitMain { viewModel.dataList.size > 22 }
        assertEquals((1..25).toList(), viewModel.dataList.map { it.id })
    }
}
