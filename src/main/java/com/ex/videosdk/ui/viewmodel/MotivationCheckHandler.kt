/*
 * Receives each task-check result and decides whether to poll again or finish. While the state is
 * 0 and retries remain, it passes a MotivationCheckRetry to loadingDelay on 500L. That retry calls
 * the model's task check again with one fewer retry. Otherwise it hands the result to success.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.ext.util.loadingDelay

class MotivationCheckHandler(
    private val maxRepeat: Int,
    private val success: (CheckTaskBean) -> Unit,
    private val model: HomeVideoViewModel,
    private val taskId: Long,
    private val ecpm: Int,
    private val error: () -> Unit,
) : (CheckTaskBean) -> Unit {
    override fun invoke(bean: CheckTaskBean) {
        // Task still pending: check again after a delay while retries remain
        if (bean.state == 0 && maxRepeat > 0) {
            500L.loadingDelay(
                block = MotivationCheckRetry(
                    model = model,
                    taskId = taskId,
                    ecpm = ecpm,
                    maxRepeat = maxRepeat,
                    success = success,
                    error = error,
                )
            )
        } else {
            // Also reached with state 0 once maxRepeat is 0 or below, so success may receive a
            // still-pending task.
            success(bean)
        }
    }
}
