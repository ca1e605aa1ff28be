package com.ex.videosdk.ext

import androidx.lifecycle.viewModelScope
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.network.base.ApiResponse
import error.ApiError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block in the ViewModel's scope and hands its data to success, or an ApiError to error (a
 * non-zero code, no data or a failed call). With loading set, the screen shows its loading dialog meanwhile.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse<T>,
    success: (T & Any) -> Unit,
    error: (ApiError) -> Unit = {},
    loading: Boolean = false,
    loadingMessage: String = "请求网络中...",
): Job {
    if (loading) loadingChange.showDialog.postValue(loadingMessage)
    return viewModelScope.launch {
        val result = runCatching { block() }
        if (loading) loadingChange.dismissDialog.postValue(false)
        result.onSuccess {
            val data = it.data
            if (it.isSuccess() && data != null) success(data) else error(ApiError(it.code, it.msg))
        }.onFailure {
            if (it is CancellationException) throw it
            error(ApiError(-1, it.message ?: it.toString()))
        }
    }
}
