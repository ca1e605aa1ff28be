/*
 * Starts another payOrderCheck for the same orderSn, passing the same callbacks and a repeat count
 * lowered by one.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.order.CheckBean

class PayOrderCheckRetryAlt(
    private val model: HomeVideoViewModel,
    private val orderSn: String,
    private val maxRepeat: Int,
    private val onSuccess: (CheckBean) -> Unit,
    private val onError: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // For example, maxRepeat 1 here gives a check with 0 repeats left.
        model.payOrderCheck(orderSn, maxRepeat - 1, onSuccess, onError)
    }
}
