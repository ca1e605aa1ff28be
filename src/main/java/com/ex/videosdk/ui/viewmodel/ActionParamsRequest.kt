/*
 * Serializes the given parameter map through the view model and posts it to the goods-list
 * endpoint when invoked.
 */
package com.ex.videosdk.ui.viewmodel

import client.ApiClient

internal class ActionParamsRequest(private val vm: HomeVideoViewModel, private val params: Map<String, Any?>) {
    suspend operator fun invoke() = run {
        val api = ApiClient.videoApi()
        val body = vm.toJson(params)
        api.getGoodsList(body)
    }
}
