/*
 * Error handler that drops the ApiError and runs the no-argument error callback.
 */
package com.ex.videosdk.ui.viewmodel

import error.ApiError

class ErrorCallbackInvoker(private val error: () -> Unit) : (ApiError) -> Unit {
    override operator fun invoke(it: ApiError) {
        error.invoke()
    }
}
