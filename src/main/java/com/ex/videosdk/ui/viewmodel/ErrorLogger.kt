/*
 * Logs each ApiError's message through loge, and skips errors that have no message.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.ext.util.loge
import error.ApiError

object ErrorLogger : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        it.message?.let { m -> loge(m) }
    }
}
