/*
 * Declares the contract for a QQ login plugin: set it up with an app id, start login from an
 * activity, and pass activity results back so the login callback can fire.
 */
package com.galtalin.lib.plugin

import android.app.Activity
import android.content.Intent

import com.galtalin.lib.data.bean.QqLoginInfoBean

interface IQqLoginPlugin {

    /**
     * qq登录
     */
    fun qqLogin(
        activity: Activity,
        callback: (success: Boolean, qqLoginInfo: QqLoginInfoBean?, code: Int?, error: Throwable?) -> Unit,
    )

    /**
     * 初始化
     */
    fun init(appId: String)

    /**
     *转发onActivityResult
     */
    fun bindActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

}
