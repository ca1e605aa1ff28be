/*
 * Wraps the given success lambda in a class; invoking it passes the CreateBean on unchanged.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.order.CreateBean

class CreateOrderSuccessHandler(private val success: (CreateBean) -> Unit) : (CreateBean) -> Unit {
    override operator fun invoke(it: CreateBean) {
        success(it)
    }
}
