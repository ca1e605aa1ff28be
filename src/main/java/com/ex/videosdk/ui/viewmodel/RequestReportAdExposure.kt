package com.ex.videosdk.ui.viewmodel

import net.ApiClient

/**
 * Suspends; serializes the parameter map to JSON before reporting the ad exposure.
 */
suspend fun HomeVideoViewModel.requestReportAdExposure(mapParams: Map<String, Any>) =
    ApiClient.getApi().reportAdExposure(mapParams.toJson())
