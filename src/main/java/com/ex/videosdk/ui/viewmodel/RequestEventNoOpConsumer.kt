/*
 * Error callback that discards the ApiError it receives with no effect.
 */
package com.ex.videosdk.ui.viewmodel

import error.ApiError

internal object RequestEventNoOpConsumer : Function1<ApiError, Unit> {
    override fun invoke(error: ApiError) {
    }
}
