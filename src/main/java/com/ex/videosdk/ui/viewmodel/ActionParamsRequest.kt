package com.ex.videosdk.ui.viewmodel

import api.ApiClient
import model.ActionResult

internal class ActionParamsRequest(private val vm: HomeVideoViewModel, private val params: Map<String, Any?>) {
    suspend operator fun invoke(): ActionResult {
        val api = ApiClient.videoApi()
        val body = vm.toJson(params)
        // Fetches the goods list, with the given params as the JSON body.
        return api.getGoodsList(body)
    }
}
