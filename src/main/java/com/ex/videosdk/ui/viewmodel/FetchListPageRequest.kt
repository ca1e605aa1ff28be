package com.ex.videosdk.ui.viewmodel

import api.ApiClient
import model.ActionResult

internal class FetchListPageRequest(private val vm: HomeVideoViewModel) {
    suspend operator fun invoke(): ActionResult {
        val api = ApiClient.videoApi()
        // The body is built from vm.page as read at invoke time, not at construction.
        val body = vm.toJson(vm.createListParams(vm.page))
        return api.getFavoriteList(body)
    }
}
