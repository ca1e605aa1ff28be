/*
 * Serializes mapParams with toJson and suspends on the video API's reportAdExposure call.
 */
package com.ex.videosdk.ui.viewmodel

import client.ApiClient

suspend fun HomeVideoViewModel.requestReportAdExposure(mapParams: Map<String, Any>) =
    ApiClient.videoApi().reportAdExposure(toJson(mapParams))
