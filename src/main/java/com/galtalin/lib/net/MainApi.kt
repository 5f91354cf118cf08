package com.galtalin.lib.net

import com.galtalin.lib.data.bean.AdOptionInfo
import com.galtalin.lib.data.bean.BaseReq
import com.galtalin.lib.data.bean.LoginReq
import com.galtalin.lib.data.bean.LoginResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MainApi {

    /** Ad config: app status, whether ads show, placements and switches. */
    @POST("/app/config/getInfos")
    suspend fun getInfos(@Body baseReq: BaseReq): AdOptionInfo

    /** WeChat login; the answer sets the session cookie. */
    @POST("/app/user/wxLogin")
    suspend fun userLogin(@Body loginReq: LoginReq): LoginResp

    /** The user of the session cookie (401 without one). */
    @GET("/app/user/info")
    suspend fun getUserInfo(): LoginResp
}
