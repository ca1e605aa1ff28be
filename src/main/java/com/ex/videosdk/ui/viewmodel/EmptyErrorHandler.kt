/*
 * A shared error handler that ignores every ApiError it receives.
 */
package com.ex.videosdk.ui.viewmodel

import error.ApiError

object EmptyErrorHandler : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {}
}
