/*
 * Retrofit description of the backend calls: ad config, login and the current user, app updates,
 * feedback, and VIP goods with their orders. Each call is a suspend function that returns the
 * decoded body and throws HttpException for a non-2xx answer, which is how the 400 and 401 cases
 * reach callers. The session these calls need travels as the Cookie header that the shared
 * interceptor adds.
 */
package com.galtalin.lib.net

import com.galtalin.lib.data.bean.AdOptionInfo
import com.galtalin.lib.data.bean.AppVersion
import com.galtalin.lib.data.bean.BaseReq
import com.galtalin.lib.data.bean.FeedbackReq
import com.galtalin.lib.data.bean.GoodInfo
import com.galtalin.lib.data.bean.LoginReq
import com.galtalin.lib.data.bean.LoginResp
import com.galtalin.lib.data.bean.OrderReq
import com.galtalin.lib.data.bean.OrderState
import com.galtalin.lib.data.bean.PayOrder
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit joins it to the scheme, host and port of the base
 * URL and drops any path the base URL has. submitFeedback returns Unit, so its answer body is
 * ignored.
 */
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

    /** The latest version of the app with this appKey. */
    @GET("/app/version/latest")
    suspend fun getLatestVersion(@Query("appKey") appKey: String): AppVersion

    /** Sends a feedback; an empty content is refused (400). */
    @POST("/app/feedback/submit")
    suspend fun submitFeedback(@Body feedbackReq: FeedbackReq)

    /** The VIP goods on sale. */
    @GET("/app/goods/list")
    suspend fun getGoodList(): List<GoodInfo>

    /** Creates an order of the session's user (401 without one). */
    @POST("/app/order/create")
    suspend fun createOrder(@Body orderReq: OrderReq): PayOrder

    /** The order's state; a paid order has made its user a member. */
    @GET("/app/order/query")
    suspend fun queryOrder(@Query("orderNo") orderNo: String): OrderState
}
