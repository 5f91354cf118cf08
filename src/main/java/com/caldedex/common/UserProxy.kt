/*
 * Implements IUserProxy login by passing the request to MainApi.userLogin and returning its
 * response as is.
 */
package com.caldedex.common

import com.caldedex.common.data.bean.LoginReq
import com.caldedex.common.data.bean.LoginResp
import com.caldedex.common.net.MainApi

import org.koin.java.KoinJavaComponent.inject

internal class UserProxy : IUserProxy {
    override suspend fun login(loginReq: LoginReq): LoginResp {
        // A new lazy is created per call, so .value resolves MainApi from Koin every login.
        return inject<MainApi>(MainApi::class.java).value.userLogin(loginReq)
    }

}
