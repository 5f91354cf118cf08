/*
 * Turns HTTP 401 and 403 failures from coroutines into a login step. The user info is cleared, and
 * if isAutoLoginWhenNeed allows it, gotoLogin runs and the state is set back to normal. Subclasses
 * override those two hooks.
 */
package com.sollalia.emote.app.module.base

import android.app.Application
import com.galtalin.base.arch.BaseViewModel
import com.galtalin.base.coroutine.Coroutine
import com.galtalin.lib.AhzxLib
import retrofit2.HttpException

open class MYBaseViewModel(val app: Application) : BaseViewModel(app) {

    override fun <T> commonCoroutineCallback(coroutine: Coroutine<T>) {
        coroutine
                .onHttpError {
                    val httpException = it as HttpException
                    var result = false
                    if (httpException.code() == 401 || httpException.code() == 403) {
                        AhzxLib.clearUserInfo(app)
                        if (isAutoLoginWhenNeed()) {
                            gotoLogin()
                            setStateNormal()
                            result = true
                        }
                    }
                    // The lambda yields true only when the login path ran. For example, a 500, or
                    // a 401 with auto-login off, yields false.
                    result
                }
    }

    /** 需要登陆的时候是否自动登陆 */
    open fun isAutoLoginWhenNeed(): Boolean {
        return true
    }

    /** 去登陆 */
    open fun gotoLogin() {
    }
}
