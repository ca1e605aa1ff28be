package com.ex.videosdk.network.base

/** The SDK server's reply: code 0 is success, msg the reason otherwise, data the payload. */
data class ApiResponse<T>(val code: Int = 0, val msg: String = "", val data: T) {
    fun isSuccess() = code == 0
}
