/*
 * Holds one cloud order record, with nullable numeric fields and empty-string defaults, and turns
 * its status code into a Chinese display label.
 */
package com.mitano.m2m.net.data

data class CloudOrderData(
    var id: Int? = null,
    var paymentOrder: String = "",
    var userId: String = "",
    var createAt: String = "",
    /**
     * 状态 （1-已付款；-1-已退款）
     */
    var status: Int? = null,
    var amount: Double? = null,
    var snNo: String = "",
    var productImg: String? = "",
    var storageName: String? = "",
) {
    /**
     * A null status, or any code other than 1 and -1, gives an empty label rather than an error.
     */
    fun getStatusString(): String {
        return when (status) {
            1 -> {
                "已付款"
            }
            -1 -> {
                "已退款"
            }
            else -> {
                ""
            }
        }
    }
}
