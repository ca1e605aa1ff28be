package com.ex.videosdk.ui.viewmodel

import api.ApiClient
import model.ActionResult

internal class FetchWithParamsRequest(private val vm: HomeVideoViewModel, private val params: Map<String, Any?>) {
    suspend operator fun invoke(): ActionResult {
        val api = ApiClient.videoApi()
        val body = vm.toJson(params)
        // Sends the serialized params as a material click report; call from a coroutine.
        return api.reportMaterialClick(body)
    }
}
