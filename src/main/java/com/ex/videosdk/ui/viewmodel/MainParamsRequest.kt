/*
 * Requests the demo config, sending the given string parameters serialized to JSON by the model.
 */
package com.ex.videosdk.ui.viewmodel

import client.ApiClient

class MainParamsRequest(
    private val model: MainViewModel,
    private val params: MutableMap<String, String>,
) {
    suspend operator fun invoke() = ApiClient.videoApi().getDemoConfig(model.toJson(params))
}
