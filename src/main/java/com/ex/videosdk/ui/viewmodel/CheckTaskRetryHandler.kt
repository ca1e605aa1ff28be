package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.ext.util.loadingDelay
import error.ApiError

// On a failed task check, retries after a short delay until no repeats are left, then reports the error.
class CheckTaskRetryHandler(
    private val maxRepeat: Int,
    private val onError: () -> Unit,
    private val model: HomeVideoViewModel,
    private val taskId: Long,
    private val ecpm: Int,
    private val onSuccess: (CheckTaskBean) -> Unit
) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        // Each retry passes maxRepeat - 1, so 2 allows two more attempts. Zero or less reports at
        // once, and the error itself is dropped.
        if (maxRepeat > 0) loadingDelay(500) {
            model.motivationCheckTask(taskId, ecpm, maxRepeat - 1, onSuccess, onError)
        } else onError()
    }
}
