/*
 * Base list view model that reacts to HTTP errors from its coroutines. A 401 or 403 clears the
 * stored user info and either opens the login screen or sets oIsNeedLogin for the UI. Other codes
 * may post a ResponseExceptionEvent on the test channel. The UserLoginEvent handler clears the
 * flag and refreshes, and isNeedEventBus ties that subscription to the manual-login mode.
 */
package com.galtalin.lib.module.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.galtalin.base.arch.list.BaseListViewModel
import com.galtalin.base.coroutine.Coroutine
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.data.event.ResponseExceptionEvent
import com.galtalin.lib.data.event.UserLoginEvent
import com.galtalin.lib.module.wechatlogin.WeChatLoginActivity
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.HttpException
import timber.log.Timber

abstract class AhzxListViewModel<T>(val app: Application) :
    BaseListViewModel<T>(app) {

    /**
     * 是否需要登录
     */
    val oIsNeedLogin: MutableLiveData<Boolean?> = MutableLiveData(false)

    /**
     * 当登录需要 用户登录之后，自动登录
     */
    open fun isAutoLoginWhenNeed(): Boolean {
        return false
    }

    /**
     * 是否需要展示接口异常弹框
     */
    open fun isNeedShowResponseExceptionDialog(): Boolean {
        return true
    }

    /**
     * Registers one shared HTTP error handler on each coroutine; the handler returns true only for
     * 401 and 403, and false for every other code.
     */
    override fun <T> commonCoroutineCallback(coroutine: Coroutine<T>) {
        coroutine.onHttpError {
            Timber.e("CaldeDexListViewModel=>commonCoroutineCallback")
            val gson = Gson()
            Timber.e(gson.toJson(it))
            val exception = it as HttpException
            val code = exception.code()
            Timber.e("code:$code")
            if (code == 401 || code == 403) {
                AhzxLib.clearUserInfo(app)
                //重新登录
                if (isAutoLoginWhenNeed()) {
                    //自动登录
                    gotoLogin()
                } else {
                    // With auto-login off, which is the default here, the UI is left to observe
                    // this flag and prompt the user.
                    oIsNeedLogin.value = true
                }
                setStateNormal()
                return@onHttpError true
            } else {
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

    open fun gotoLogin() {
        WeChatLoginActivity.startNewTask(app)
    }


    override fun isNeedEventBus(): Boolean {
        return !isAutoLoginWhenNeed()
    }

    /**
     * 用户登录事件回调
     *
     * @param userLoginEvent 登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userLoginEvent(userLoginEvent: UserLoginEvent) {
        // The flag is cleared only when it was set, while onRefresh reloads the list on every
        // login event.
        if (oIsNeedLogin.value == true) {
            oIsNeedLogin.value = false
        }
        onRefresh()
    }
}
