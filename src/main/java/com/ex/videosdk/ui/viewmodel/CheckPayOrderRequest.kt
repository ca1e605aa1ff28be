/*
 * Sends the params, converted to JSON by the model's toJson, to the video API's pay-order check.
 */
package com.ex.videosdk.ui.viewmodel

import client.ApiClient

class CheckPayOrderRequest(
    private val model: HomeVideoViewModel,
    private val params: Map<String, Any>
) {
    suspend operator fun invoke() =
        ApiClient.videoApi().checkPayOrder(model.toJson(params))
}
