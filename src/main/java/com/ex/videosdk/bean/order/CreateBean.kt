/*
 * Holds one order_no string, which is empty when constructed without arguments.
 */
package com.ex.videosdk.bean.order

data class CreateBean(
    val order_no: String = ""
)
