package com.ex.videosdk.ui.viewmodel

import net.ApiClient

/**
 * Suspends; serializes the parameter map to JSON before requesting the video detail.
 */
suspend fun HomeVideoViewModel.requestVideoDetail(mapParams: Map<String, Any>) =
    ApiClient.getApi().getVideoDetail(mapParams.toJson())
