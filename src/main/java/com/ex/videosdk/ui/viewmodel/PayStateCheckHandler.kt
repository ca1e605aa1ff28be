package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.ext.util.loadingDelay

// Polls the order again after a short delay while it is unpaid and repeats are left.
class PayStateCheckHandler(
    private val onSuccess: (CheckBean) -> Unit,
    private val maxRepeat: Int,
    private val model: HomeVideoViewModel,
    private val orderSn: String,
    private val onError: () -> Unit
) : (CheckBean) -> Unit {
    override fun invoke(it: CheckBean) {
        // Only pay_state 1 ends polling early. Any other state polls again while repeats remain.
        if (it.pay_state == 1) onSuccess(it) else {
            if (maxRepeat > 0) loadingDelay(500) {
                // When repeats run out, the last unpaid result still goes to onSuccess, not
                // onError.
                model.payOrderCheck(orderSn, maxRepeat - 1, onSuccess, onError)
            } else onSuccess(it)
        }
    }
}
