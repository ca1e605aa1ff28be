/*
 * Holds one platform order record and derives a display label from its refund code.
 */
package com.mitano.m2m.net.data

import com.ex.videosdk.bean.order.PaymentGoodsBean

/**
 * 获取平台订单
 */

data class BCVideoOrderData(
    var id: Int = 0,
    var no: String = "",
    var paid_at: String = "",
    var pay_type: Int = 0,
    var price: Int = 0,
    var refund: Int = 0,
    var goods_info: PaymentGoodsBean = PaymentGoodsBean(),
) {
    /**
     * Refund 0 and 2 get labels; any other code, such as 1, yields an empty string.
     */
    val refundString: String
        get() = when (refund) {
            0 -> "未退款"
            2 -> "已退款"
            else -> ""
        }
}
