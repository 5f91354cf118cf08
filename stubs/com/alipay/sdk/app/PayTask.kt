// Stand-in for the Alipay SDK's PayTask (the Alipay app and servers): shows no page, and completes
// the order named in the order info (out_trade_no) only when Billing lets the user pay it, which is
// unpaid unless a test said so. resultStatus "9000" is paid, "6001" the user left without paying.
package com.alipay.sdk.app

import android.app.Activity
import com.sollalia.stubserver.Billing

class PayTask(@Suppress("unused") private val activity: Activity) {
    fun payV2(orderInfo: String, showPayLoading: Boolean): Map<String, String> {
        val orderNo = orderInfo.split("&").map { it.split("=", limit = 2) }
            .firstOrNull { it[0] == "out_trade_no" }?.getOrNull(1)
        val paid = orderNo != null && Billing.pay(orderNo)
        return mapOf("resultStatus" to if (paid) "9000" else "6001", "memo" to if (paid) "" else "用户中途取消")
    }
}
