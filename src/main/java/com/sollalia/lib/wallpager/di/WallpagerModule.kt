/*
 * Koin definitions for the wallpaper module. One API object, built by RetrofitServiceProvider, is
 * shared by every view model that resolves it with get(). The list view model takes its type, and
 * each detail view model takes its Bundle, as a parameter that the caller supplies with
 * parametersOf; the manage view model needs only the application.
 */
package com.sollalia.lib.wallpager.di

import android.os.Bundle
import com.sollalia.lib.wallpager.data.net.RetrofitServiceProvider
import com.sollalia.lib.wallpager.module.wallpager.WallpagerListViewModel
import com.sollalia.lib.wallpager.module.wallpager.WallpagerManageViewModel
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsViewModel
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The wallpaper module's API and view models. */
val wallpagerModule = module {
    // single: built once, on first request, and the same instance is handed to every get() below.
    single { RetrofitServiceProvider().getWallpagerApi() }
    viewModel { WallpagerManageViewModel(androidApplication()) }
    // type is a definition parameter, so resolving this view model without parametersOf fails.
    viewModel { (type: Int) -> WallpagerListViewModel(androidApplication(), get(), type) }
    viewModel { (bundle: Bundle?) -> StaticWallpaperDetailsViewModel(androidApplication(), bundle, get()) }
    viewModel { (bundle: Bundle?) -> LiveWallpaperDetailsViewModel(androidApplication(), bundle, get()) }
}
