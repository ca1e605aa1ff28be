/*
 * Serializes a string-only parameter map through the view model and sends it to the login endpoint
 * when invoked.
 */
package com.ex.videosdk.ui.viewmodel

import client.ApiClient

internal class StringMapParamsRequest(private val vm: HomeVideoViewModel, private val params: Map<String, String>) {
    suspend operator fun invoke() = run {
        val api = ApiClient.videoApi()
        val body = vm.toJson(params)
        api.login(body)
    }
}
