package com.galtalin.lib.data.bean

/**
 * QQ 登录结果（IQqLoginPlugin 回调）
 */
class QqLoginInfoBean
