/*
 * On any ApiError, sets the TV detail list state to a new, empty ListUiState.
 */
package com.ex.videosdk.ui.viewmodel

import error.ApiError
import state.ListUiState

class EmptyTvDetailListHandler(
    private val model: HomeVideoViewModel
) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        model.liveDataTvDetailList.value = ListUiState(mutableListOf())
    }
}
