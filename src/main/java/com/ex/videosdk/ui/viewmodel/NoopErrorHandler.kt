/*
 * Singleton error handler whose invoke ignores the ApiError and returns without effect.
 */
package com.ex.videosdk.ui.viewmodel

import error.ApiError

object NoopErrorHandler : (ApiError) -> Unit {
    override operator fun invoke(it: ApiError) {
    }
}
