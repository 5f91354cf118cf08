package com.galtalin.lib.di

import com.galtalin.advertising.StoreAdvertisingPlugin
import com.galtalin.lib.net.AhzxRetrofitServiceProvider
import com.galtalin.lib.net.MainApi
import com.galtalin.lib.net.SimpleRequestApi
import com.galtalin.lib.plugin.IStoreAdvertisingPlugin
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

object AhzxModule {

    val viewModelModule = module {
    }

    val netModule = module {
        single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
        single(named("ahzx")) { AhzxRetrofitServiceProvider().genRetrofitClient("https://api.ahzx.example") }
        single { get<Retrofit>(named("ahzx")).create(MainApi::class.java) }
        single { get<Retrofit>(named("ahzx")).create(SimpleRequestApi::class.java) }
        single<IStoreAdvertisingPlugin> {
            StoreAdvertisingPlugin().apply { init(androidApplication(), get<Retrofit>(named("ahzx")).baseUrl().toString().trimEnd('/')) }
        }
    }
}
