/*
 * Fetches recommended videos, sending the model's list parameters for its current page, serialized
 * to JSON.
 */
package com.ex.videosdk.ui.viewmodel

import client.ApiClient

class LoadListRequest(
    private val model: HomeVideoViewModel,
) {
    suspend operator fun invoke() =
        ApiClient.videoApi().getRecommendVideos(model.toJson(model.createListParams(model.page)))
}
