/*
 * On any API error, publishes a recommend-list state holding an empty list; the error itself is
 * ignored.
 */
package com.ex.videosdk.ui.viewmodel

import error.ApiError
import state.ListUiState

class EmptyRecommendListOnError(
    private val model: HomeVideoViewModel,
) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        model.liveDataRecommendList.value = ListUiState(arrayListOf())
    }
}
