/*
 * Runs one more pay-order check for the same order with one fewer repeat, and keeps both
 * callbacks.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.order.CheckBean

class PayOrderCheckRetry(
    private val model: HomeVideoViewModel,
    private val orderSn: String,
    private val maxRepeat: Int,
    private val onSuccess: (CheckBean) -> Unit,
    private val onError: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // For example, a retry built with maxRepeat 3 starts a check with 2 left.
        model.payOrderCheck(orderSn, maxRepeat - 1, onSuccess, onError)
    }
}
