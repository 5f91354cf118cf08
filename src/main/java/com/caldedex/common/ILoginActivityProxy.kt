package com.caldedex.common

import com.caldedex.common.data.bean.LoginChannel
import com.caldedex.common.module.wechatlogin.CaldeDexLoginActivity

/**
 * @功能描述：对外暴露的登录跳转代理
 */
interface ILoginActivityProxy {
    fun start(any: Any, loginTypeList: List<LoginChannel>)
    fun startNewTask(any: Any, loginTypeList: List<LoginChannel>)
    /**
     * The returned class must extend CaldeDexLoginActivity, with any type argument.
     */
    fun getLoginActivity():Class<out CaldeDexLoginActivity<*>>
}
