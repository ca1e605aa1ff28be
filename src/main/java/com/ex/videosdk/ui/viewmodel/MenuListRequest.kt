package com.ex.videosdk.ui.viewmodel

import client.ApiClient
import state.ActionResult

class MenuListRequest(
    private val model: HomeVideoViewModel
) {
    /**
     * The page is read from the model on each call, not when this is built.
     */
    suspend operator fun invoke(): ActionResult =
        ApiClient.apiService().getMenuList(model.toJson(model.createListParams(model.page)))
}
