/*
 * Declares the Retrofit suspend calls for the emote backend. One is a streamed download from any
 * full URL. The other two POST a CategoryReq body: one returns the category list and the other a
 * resource page.
 */
package com.sollalia.emote.app.data.net

import com.sollalia.emote.app.data.bean.CategoryReq
import com.sollalia.emote.app.data.bean.EmoteCategoryModel
import com.sollalia.emote.app.data.bean.EmoteChildModel
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface EmoteApi {

    /**
     * Streaming leaves the body unbuffered, so the caller must read and close the ResponseBody
     * itself.
     */
    @Streaming
    @GET
    suspend fun download(@Url downloadUrl: String): ResponseBody

    /**
     * 获取分类列表
     */
    @POST("/app/resource/getCategoryList")
    suspend fun getCategoryList(@Body categoryReq: CategoryReq): List<EmoteCategoryModel>

    /**
     * 获取列表
     */
    @POST("/app/resource/list")
    suspend fun getResourceList(@Body categoryReq: CategoryReq): EmoteChildModel
}
