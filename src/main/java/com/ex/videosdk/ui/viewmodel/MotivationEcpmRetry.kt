/*
 * Deferred retry for the ecpm update: calls the model's update again with the same task, ecpm and
 * callbacks, passing maxRepeat minus one, so 2 becomes 1.
 */
package com.ex.videosdk.ui.viewmodel

class MotivationEcpmRetry(
    private val model: HomeVideoViewModel,
    private val taskId: Long,
    private val ecpm: Int,
    private val maxRepeat: Int,
    private val success: (Any) -> Unit,
    private val error: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        model.updateMotivationEcpm(
            taskId = taskId,
            ecpm = ecpm,
            maxRepeat = maxRepeat - 1,
            success = success,
            error = error,
        )
    }
}
