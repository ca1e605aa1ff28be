package com.ex.videosdk.ui.viewmodel

import api.ApiClient
import model.ActionResult

/**
 * Only string values are accepted; they form the login request body.
 */
internal class StringMapParamsRequest(private val vm: HomeVideoViewModel, private val params: Map<String, String>) {
    suspend operator fun invoke(): ActionResult {
        val api = ApiClient.videoApi()
        val body = vm.toJson(params)
        return api.login(body)
    }
}
