/*
 * Base view model whose common coroutine callback treats HTTP 401 and 403 as an ended session.
 * User info is cleared, and by default gotoLogin runs and the page state is reset. Subclasses
 * override gotoLogin, which is empty here, and may turn the redirect off.
 */
package com.sollalia.lib.wallpager.module.base

import android.app.Application
import com.galtalin.base.arch.BaseViewModel
import com.galtalin.base.coroutine.Coroutine
import com.galtalin.lib.AhzxLib
import retrofit2.HttpException

/**
 * Description: ViewModel基类
 */
open class MYBaseViewModel(val app: Application) : BaseViewModel(app) {

    override fun <T> commonCoroutineCallback(coroutine: Coroutine<T>) {
        coroutine.onHttpError {
            // Requires onHttpError to pass a Retrofit HttpException; anything else makes the cast
            // throw.
            val e = it as HttpException
            if (e.code() == 401 || e.code() == 403) {
                AhzxLib.clearUserInfo(app)
                if (isAutoLoginWhenNeed()) {
                    gotoLogin()
                    setStateNormal()
                    return@onHttpError true
                }
            }
            // Every other code returns false, and so does 401 or 403 when isAutoLoginWhenNeed is
            // false, though user info has still been cleared.
            return@onHttpError false
        }
    }

    open fun gotoLogin() {

    }

    /**
     * 出现401/403错误是否自动跳转登录页面，默认为true
     */
    open fun isAutoLoginWhenNeed(): Boolean {
        return true
    }
}
