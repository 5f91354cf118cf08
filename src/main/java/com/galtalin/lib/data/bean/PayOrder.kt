package com.galtalin.lib.data.bean

/** Asks the backend for an order of a good at the price shown, paid through a channel (appId: the app's id there). */
data class OrderReq(var goodId: Int, var price: Double, var payChannel: PayChannel, var appId: String?)

/**
 * An order the backend created: orderInfo is Alipay's signed order string; the other fields are
 * WeChat Pay's request for the same order.
 */
data class PayOrder(
    var orderNo: String = "",
    var orderInfo: String? = null,
    var partnerId: String? = null,
    var prepayId: String? = null,
    var nonceStr: String? = null,
    var timeStamp: String? = null,
    var packageValue: String? = null,
    var sign: String? = null
)

/** The backend's record of an order: paid once the payment service confirmed it. */
data class OrderState(var orderNo: String = "", var paid: Boolean = false)
