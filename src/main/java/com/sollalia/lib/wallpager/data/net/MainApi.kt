package com.sollalia.lib.wallpager.data.net

import com.sollalia.lib.wallpager.data.bean.WallpagerPageModel
import com.sollalia.lib.wallpager.data.bean.WallpagerReq
import retrofit2.http.Body
import retrofit2.http.POST

interface MainApi {

    /**
     * 获取壁纸列表（静态或动态，分页）
     */
    @POST("/app/wallpaper/list")
    suspend fun getWallpaperList(@Body req: WallpagerReq): WallpagerPageModel
}
