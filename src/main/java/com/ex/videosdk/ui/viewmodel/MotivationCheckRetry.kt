/*
 * Deferred retry step built by MotivationCheckHandler: calls the model's task check again with the
 * same task, ecpm and callbacks, passing maxRepeat minus one.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.motivation.CheckTaskBean

class MotivationCheckRetry(
    private val model: HomeVideoViewModel,
    private val taskId: Long,
    private val ecpm: Int,
    private val maxRepeat: Int,
    private val success: (CheckTaskBean) -> Unit,
    private val error: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        model.motivationCheckTask(
            taskId = taskId,
            ecpm = ecpm,
            maxRepeat = maxRepeat - 1,
            success = success,
            error = error,
        )
    }
}
