/*
 * Wraps a callback as a function object that passes each CreateTaskBean straight to it.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.motivation.CreateTaskBean

class CreateTaskSuccessForwarder(
    private val onSuccess: (CreateTaskBean) -> Unit
) : (CreateTaskBean) -> Unit {
    override fun invoke(it: CreateTaskBean) {
        onSuccess(it)
    }
}
