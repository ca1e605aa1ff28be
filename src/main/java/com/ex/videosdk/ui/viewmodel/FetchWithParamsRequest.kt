/*
 * Serializes the given parameter map through the view model and sends it as a material click
 * report when invoked.
 */
package com.ex.videosdk.ui.viewmodel

import client.ApiClient

internal class FetchWithParamsRequest(private val vm: HomeVideoViewModel, private val params: Map<String, Any?>) {
    suspend operator fun invoke() = run {
        val api = ApiClient.videoApi()
        val body = vm.toJson(params)
        api.reportMaterialClick(body)
    }
}
