/*
 * Declares the Koin modules. View models get their Application and services from the container,
 * and the network module builds one shared Retrofit client from which the API interfaces and the
 * ad plugin are derived. Both modules have to be loaded together, since view models such as
 * FeedbackViewModel resolve MainApi from netModule.
 */
package com.galtalin.lib.di

import android.os.Bundle
import com.galtalin.advertising.StoreAdvertisingPlugin
import com.galtalin.lib.module.mine.about.AboutUsViewModel
import com.galtalin.lib.module.mine.about.bill.LookBillManageViewModel
import com.galtalin.lib.module.mine.about.bill.detail.LookBillDetailViewModel
import com.galtalin.lib.module.mine.about.complaint.AdsComplaintViewModel
import com.galtalin.lib.module.mine.about.complaint.bill.QuickLookBillViewModel
import com.galtalin.lib.module.mine.account.AccountSettingViewModel
import com.galtalin.lib.module.mine.feedback.FeedbackViewModel
import com.galtalin.lib.module.mine.privacy.PrivacyListViewModel
import com.galtalin.lib.module.web.WebPageViewModel
import com.galtalin.lib.net.AhzxRetrofitServiceProvider
import com.galtalin.lib.net.MainApi
import com.galtalin.lib.net.SimpleRequestApi
import com.galtalin.lib.plugin.IStoreAdvertisingPlugin
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

object AhzxModule {

    val viewModelModule = module {
        viewModel { AboutUsViewModel(get()) }
        viewModel { AdsComplaintViewModel(get()) }
        viewModel { QuickLookBillViewModel(get()) }
        viewModel { LookBillManageViewModel(get()) }
        // The Bundle is a parameter supplied at injection time, so callers must pass it when they
        // request this view model.
        viewModel { (bundle: Bundle) -> LookBillDetailViewModel(get(), bundle) }
        viewModel { PrivacyListViewModel(get()) }
        viewModel { FeedbackViewModel(get(), get()) }
        viewModel { AccountSettingViewModel(get()) }
        viewModel { WebPageViewModel(get()) }
    }

    val netModule = module {
        single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
        // The client is registered under a name, and every lookup below has to use the same
        // qualifier to get this instance.
        single(named("ahzx")) { AhzxRetrofitServiceProvider().genRetrofitClient("https://api.ahzx.example") }
        single { get<Retrofit>(named("ahzx")).create(MainApi::class.java) }
        single { get<Retrofit>(named("ahzx")).create(SimpleRequestApi::class.java) }
        single<IStoreAdvertisingPlugin> {
            // Retrofit base URLs end in a slash; trimEnd drops it so the plugin gets the base
            // address without a trailing slash.
            StoreAdvertisingPlugin().apply { init(androidApplication(), get<Retrofit>(named("ahzx")).baseUrl().toString().trimEnd('/')) }
        }
    }
}
