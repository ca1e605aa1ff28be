/*
 * Logs an API error's message, and does nothing when the message is null.
 */
package com.ex.videosdk.ui.viewmodel

import error.ApiError
import com.ex.videosdk.ext.util.loge

object LogErrorHandler : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        it.message?.loge()
    }
}
