/*
 * Serializes mapParams with toJson and suspends on the video API's getVideoList call.
 */
package com.ex.videosdk.ui.viewmodel

import client.ApiClient

suspend fun HomeVideoViewModel.requestVideoList(mapParams: Map<String, Any>) =
    ApiClient.videoApi().getVideoList(toJson(mapParams))
