/*
 * Sends the ecpm update, with the given parameters serialized to JSON by the model.
 */
package com.ex.videosdk.ui.viewmodel

import client.ApiClient

class ParamsPostRequest(
    private val model: HomeVideoViewModel,
    private val params: MutableMap<String, Any>,
) {
    suspend operator fun invoke() = ApiClient.videoApi().updateEcpm(model.toJson(params))
}
