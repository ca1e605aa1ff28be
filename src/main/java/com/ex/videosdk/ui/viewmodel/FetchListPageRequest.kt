/*
 * Builds list parameters from the view model's current page, serializes them, and requests the
 * favorite list when invoked.
 */
package com.ex.videosdk.ui.viewmodel

import client.ApiClient

internal class FetchListPageRequest(private val vm: HomeVideoViewModel) {
    suspend operator fun invoke() = run {
        val api = ApiClient.videoApi()
        val body = vm.toJson(vm.createListParams(vm.page))
        api.getFavoriteList(body)
    }
}
