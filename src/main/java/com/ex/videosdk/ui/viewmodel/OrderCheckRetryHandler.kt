package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.ext.util.loadingDelay
import error.ApiError

// Checks the order again after a short delay while retries remain, otherwise reports the error.
class OrderCheckRetryHandler(private val maxRepeat: Int, private val error: () -> Unit, private val model: HomeVideoViewModel, private val orderSn: String, private val success: (CheckBean) -> Unit) : (ApiError) -> Unit {
    override operator fun invoke(it: ApiError) {
        // Zero or negative maxRepeat reports the error at once, without another check.
        if (maxRepeat > 0) {
            // Waits 500 before checking the same order again, passing the callbacks on unchanged.
            loadingDelay(500,
                PayOrderCheckRetryAlt(model, orderSn, maxRepeat, success, error)
            )
        } else {
            error.invoke()
        }
    }
}
