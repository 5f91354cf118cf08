package com.galtalin.lib.di

import com.galtalin.lib.net.AhzxRetrofitServiceProvider
import com.galtalin.lib.net.MainApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.dsl.module

object AhzxModule {

    val viewModelModule = module {
    }

    val netModule = module {
        single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
        single { AhzxRetrofitServiceProvider().genRetrofitClient("https://api.ahzx.example").create(MainApi::class.java) }
    }
}
