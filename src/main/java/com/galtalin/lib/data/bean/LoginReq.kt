package com.galtalin.lib.data.bean

/**
 * WeChat login: the code WeChat hands the app after the user agrees.
 */
data class LoginReq(var code: String)
