/*
 * Calls the motivation task check endpoint, sending the given parameters serialized to JSON by the
 * model.
 */
package com.ex.videosdk.ui.viewmodel

import client.ApiClient

class ParamsSubmitRequest(
    private val model: HomeVideoViewModel,
    private val params: MutableMap<String, Any>,
) {
    suspend operator fun invoke() = ApiClient.videoApi().checkMotivationTask(model.toJson(params))
}
