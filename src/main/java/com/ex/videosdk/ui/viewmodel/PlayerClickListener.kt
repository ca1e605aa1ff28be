/*
 * Error callback that ignores the ApiError it receives and does nothing.
 */
package com.ex.videosdk.ui.viewmodel

import error.ApiError

internal object PlayerClickListener: Function1<ApiError, Unit> {
    override fun invoke(error: ApiError) {
    }
}
