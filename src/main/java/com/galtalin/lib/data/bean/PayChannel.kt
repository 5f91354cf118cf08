/*
 * The payment services AhzxLib.pay can charge through, each with its own flow.
 */
package com.galtalin.lib.data.bean

enum class PayChannel {
    ALIPAY,
    WECHAT
}
