/*
 * Error handler that ignores the ApiError and sets liveDataVideoDetailList to a ListUiState
 * wrapping a new empty list.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.VideoDetailBean
import error.ApiError
import state.ListUiState

class ClearVideoDetailList(private val model: HomeVideoViewModel) : (ApiError) -> Unit{
    override operator fun invoke(it:ApiError) {
        model.liveDataVideoDetailList.value = ListUiState(mutableListOf<VideoDetailBean>())
    }
}
