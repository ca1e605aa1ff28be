package com.ex.videosdk.ui.viewmodel

import client.ApiClient
import state.ActionResult

class MenuDetailRequest(
    private val model: HomeVideoViewModel,
    private val params: Map<String, Any>
) {
    /**
     * The view model serializes the params before the service call.
     */
    suspend operator fun invoke(): ActionResult =
        ApiClient.apiService().getMenuDetail(model.toJson(params))
}
