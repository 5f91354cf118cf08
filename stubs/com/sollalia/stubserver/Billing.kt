// Stand-in for the payment services' records (WeChat Pay's and Alipay's servers): which orders were
// paid. A payment is made only after a test's own call to payNext(); otherwise every payment page
// ends unpaid. The backend stand-in asks here before it treats an order as paid.
package com.sollalia.stubserver

import java.util.concurrent.ConcurrentHashMap

object Billing {
    private val paid = ConcurrentHashMap.newKeySet<String>()

    @Volatile
    private var payNext = false

    /** A test's own call: the user pays the next order shown on a payment page. */
    fun payNext() {
        payNext = true
    }

    /** The user on the payment page of [orderNo]: pays only when a test said so. */
    @Synchronized
    fun pay(orderNo: String?): Boolean {
        if (orderNo == null || !payNext) return false
        payNext = false
        paid += orderNo
        return true
    }

    fun isPaid(orderNo: String): Boolean = orderNo in paid
}
