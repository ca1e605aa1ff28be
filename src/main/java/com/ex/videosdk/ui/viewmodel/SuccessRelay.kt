/*
 * Forwards any success result unchanged to the wrapped callback.
 */
package com.ex.videosdk.ui.viewmodel

class SuccessRelay(
    private val success: (Any) -> Unit,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        success(it)
    }
}
