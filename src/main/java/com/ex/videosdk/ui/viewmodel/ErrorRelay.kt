/*
 * Adapts a no-argument error callback into an API error handler, dropping the error.
 */
package com.ex.videosdk.ui.viewmodel

import error.ApiError

class ErrorRelay(
    private val error: () -> Unit,
) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        error()
    }
}
