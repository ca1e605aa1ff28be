/*
 * Handles an API error from the ecpm update. While retries remain, it passes a MotivationEcpmRetry
 * to loadingDelay on 500L, and that retry resubmits through the model with maxRepeat lowered by
 * one. With none left, it calls error.
 */
package com.ex.videosdk.ui.viewmodel

import error.ApiError
import com.ex.videosdk.ext.util.loadingDelay

class MotivationEcpmHandler(
    private val maxRepeat: Int,
    private val error: () -> Unit,
    private val model: HomeVideoViewModel,
    private val taskId: Long,
    private val ecpm: Int,
    private val success: (Any) -> Unit,
) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        if (maxRepeat > 0) {
            500L.loadingDelay(
                block = MotivationEcpmRetry(
                    model = model,
                    taskId = taskId,
                    ecpm = ecpm,
                    maxRepeat = maxRepeat,
                    success = success,
                    error = error,
                )
            )
        } else {
            // Runs when maxRepeat is 0 or below; the ApiError itself is never read.
            error()
        }
    }
}
