/*
 * Serializes mapParams with toJson and suspends on the video API's getEpisodeList call.
 */
package com.ex.videosdk.ui.viewmodel

import client.ApiClient

suspend fun HomeVideoViewModel.requestEpisodeList(mapParams: Map<String, Any>) =
    ApiClient.videoApi().getEpisodeList(toJson(mapParams))
