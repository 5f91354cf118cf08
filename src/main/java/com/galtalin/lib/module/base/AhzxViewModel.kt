/*
 * Base view model with the same HTTP error handling as the list variant, but auto-login defaults
 * to true and there is no login flag or event subscription. A 401 or 403 clears the stored user
 * info. Only when auto-login is on does it also open the login screen, reset the state and return
 * true.
 */
package com.galtalin.lib.module.base

import android.app.Application
import com.galtalin.base.arch.BaseViewModel
import com.galtalin.base.coroutine.Coroutine
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.data.event.ResponseExceptionEvent
import com.galtalin.lib.module.wechatlogin.WeChatLoginActivity
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException
import timber.log.Timber

open class AhzxViewModel(val app: Application) : BaseViewModel(app) {

    /**
     * 当登录需要 用户登录之后，自动登录
     */
    open fun isAutoLoginWhenNeed(): Boolean {
        return true
    }

    /**
     * 是否需要展示接口异常弹框
     */
    open fun isNeedShowResponseExceptionDialog(): Boolean {
        return true
    }

    override fun <T> commonCoroutineCallback(coroutine: Coroutine<T>) {
        coroutine.onHttpError {
            Timber.e("CaldeDexViewModel=>commonCoroutineCallback")
            val gson = Gson()
            Timber.e(gson.toJson(it))
            val exception = it as HttpException
            val code = exception.code()
            // If a subclass turns auto-login off, the user info is still cleared but the handler
            // falls through to false without resetting the state.
            if (code == 401 || code == 403) {
                AhzxLib.clearUserInfo(app)
                //重新登录
                if (isAutoLoginWhenNeed()) {
                    gotoLogin()
                    setStateNormal()
                    return@onHttpError true
                }
            } else {
                // Example: on the test channel a 500 posts a ResponseExceptionEvent unless
                // isNeedShowResponseExceptionDialog is overridden to false; on any other channel
                // nothing is posted.
                if (AhzxLib.getUmengChannel(app) == "test") {
                    //内部测试版本弹出异常信息框
                    if (isNeedShowResponseExceptionDialog())
                        EventBus.getDefault()
                            .post(ResponseExceptionEvent.getHttpExceptionEvent(exception))
                }
            }
            false
        }
    }

    /**
     * 跳转登录页面
     */
    open fun gotoLogin() {
        WeChatLoginActivity.startNewTask(app)
    }

}
