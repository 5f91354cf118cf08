/*
 * Registered with Koin, this module lets screens ask for their view models by type. Koin builds
 * each one with the application and resolves other constructor arguments with get(). The list and
 * detail screens also take a Bundle passed as a parameter.
 */
package com.sollalia.emote.app.di

import android.os.Bundle
import com.sollalia.emote.app.data.net.EmoteRetrofitServiceProvider
import com.sollalia.emote.app.module.emote.EmoteDetailViewModel
import com.sollalia.emote.app.module.emote.EmoteListViewModel
import com.sollalia.emote.app.module.emote.EmoteViewModel
import com.sollalia.emote.app.module.emotediy.NewEmoteViewModel
import com.sollalia.emote.app.module.home.HomeEmoteListViewModel
import com.sollalia.emote.app.module.home.HomeViewModel
import com.sollalia.emote.app.module.main.MainViewModel
import com.sollalia.emote.app.module.mine.MineViewModel
import com.sollalia.emote.app.module.mine.vip.VipViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The app's own Koin definitions: the emote backend and the view models of its screens. A screen
 * passes its arguments Bundle (maybe null) as the view model's parameter.
 */
val appModule = module {
    // single keeps one API instance for the whole Koin container, shared by every definition that
    // resolves it.
    single { EmoteRetrofitServiceProvider().getEmoteApi() }

    viewModel { MainViewModel(androidApplication()) }
    viewModel { HomeViewModel(androidApplication(), get()) }
    viewModel { EmoteViewModel(androidApplication(), get()) }
    // A null Bundle is replaced with an empty one, so the view model's constructor always receives
    // a Bundle.
    viewModel { (bundle: Bundle?) -> EmoteListViewModel(androidApplication(), get(), bundle ?: Bundle()) }
    viewModel { (bundle: Bundle?) -> HomeEmoteListViewModel(androidApplication(), get(), bundle ?: Bundle()) }
    viewModel { (bundle: Bundle?) -> EmoteDetailViewModel(androidApplication(), bundle ?: Bundle()) }
    viewModel { VipViewModel(androidApplication(), get()) }
    viewModel { NewEmoteViewModel(androidApplication()) }
    viewModel { MineViewModel(androidApplication()) }
}
