/*
 * Serializes mapParams with toJson and suspends on the video API's createPayOrder call.
 */
package com.ex.videosdk.ui.viewmodel

import client.ApiClient

suspend fun HomeVideoViewModel.requestCreatePayOrder(mapParams: Map<String, Any>) =
    ApiClient.videoApi().createPayOrder(toJson(mapParams))
