/*
 * Requests the system config, sending the given parameters serialized to JSON by the model.
 */
package com.ex.videosdk.ui.viewmodel

import client.ApiClient

class ParamsUploadRequest(
    private val model: HomeVideoViewModel,
    private val params: MutableMap<String, Any>,
) {
    suspend operator fun invoke() = ApiClient.videoApi().getSystemConfig(model.toJson(params))
}
