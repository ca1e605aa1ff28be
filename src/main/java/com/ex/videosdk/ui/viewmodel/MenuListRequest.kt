/*
 * Fetches the menu list for model.page as it is read at call time, not at construction.
 */
package com.ex.videosdk.ui.viewmodel

import client.ApiClient

class MenuListRequest(
    private val model: HomeVideoViewModel
) {
    suspend operator fun invoke() =
        ApiClient.videoApi().getMenuList(model.toJson(model.createListParams(model.page)))
}
