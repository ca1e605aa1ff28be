package com.ex.videosdk.ui.viewmodel

import net.ApiClient

/**
 * Suspends; serializes the parameter map to JSON before requesting the episode list.
 */
suspend fun HomeVideoViewModel.requestEpisodeList(mapParams: Map<String, Any>) =
    ApiClient.getApi().getEpisodeList(mapParams.toJson())
