/*
 * Sets up the OkHttp client that the base Retrofit provider builds. It adds a common-header
 * interceptor and a logging interceptor, then creates the MainApi service against one base URL
 * with a 10000 timeout.
 */
package com.sollalia.lib.wallpager.data.net

import android.app.Application
import com.galtalin.base.net.interceptor.HttpLoggingInterceptor
import com.galtalin.lib.AhzxApplication
import com.galtalin.lib.net.AhzxRetrofitServiceProvider
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent

class RetrofitServiceProvider : AhzxRetrofitServiceProvider() {
    override fun addInterceptors(builder: OkHttpClient.Builder) {
        // Added before the logger, and OkHttp runs application interceptors in the order they are
        // added, so the logged request already carries the common headers.
        builder.addInterceptor(HeaderParamsInterceptor(NetConfig.COMMON_HEADERS))
        val loggingInterceptor = HttpLoggingInterceptor()
        // Logs whole bodies only when the Application from Koin reports isDebug. This requires the
        // registered Application to be an AhzxApplication, or the cast throws.
        loggingInterceptor.level(
            if ((KoinJavaComponent.inject<Application>(Application::class.java).value as AhzxApplication).isDebug)
                HttpLoggingInterceptor.Level.BODY
            else
                HttpLoggingInterceptor.Level.NONE
        )

        builder.addInterceptor(loggingInterceptor)
    }

    fun getWallpagerApi(): MainApi=genRetrofitClient("https://api.wallpager.example", 10000L).create(MainApi::class.java)


}
