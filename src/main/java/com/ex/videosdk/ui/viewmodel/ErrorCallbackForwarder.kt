/*
 * Adapts a no-argument error callback to an ApiError handler and discards the error.
 */
package com.ex.videosdk.ui.viewmodel

import error.ApiError

class ErrorCallbackForwarder(
    private val onError: () -> Unit
) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        onError()
    }
}
