package com.ex.videosdk.ui.viewmodel

import network.ApiError
import state.ListUiState

class EmptyRecommendListOnError(
    private val model: HomeVideoViewModel,
) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        // On any error, the list state becomes an empty list.
        model.liveDataRecommendList.value = ListUiState(arrayListOf())
    }
}
