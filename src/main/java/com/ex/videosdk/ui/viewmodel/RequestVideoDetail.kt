/*
 * Serializes mapParams with toJson and suspends on the video API's getVideoDetail call.
 */
package com.ex.videosdk.ui.viewmodel

import client.ApiClient

suspend fun HomeVideoViewModel.requestVideoDetail(mapParams: Map<String, Any>) =
    ApiClient.videoApi().getVideoDetail(toJson(mapParams))
