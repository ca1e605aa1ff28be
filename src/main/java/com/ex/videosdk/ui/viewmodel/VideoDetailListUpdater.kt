/*
 * Success handler that publishes a received video detail list to liveDataVideoDetailList as a
 * successful ListUiState.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.VideoDetailBean
import state.ListUiState

class VideoDetailListUpdater(private val model: HomeVideoViewModel, private val isRefresh: Boolean) : (List<VideoDetailBean>) -> Unit {
    override operator fun invoke(it: List<VideoDetailBean>) {
        // A non-empty page that is not a refresh sets hasMore, and an empty refresh sets
        // isFirstEmpty.
        model.liveDataVideoDetailList.value = ListUiState(isSuccess = true, errMessage = "", isRefresh = isRefresh, isEmpty = it.isEmpty(), hasMore = it.isNotEmpty() && !isRefresh, isFirstEmpty = it.isEmpty() && isRefresh, list = it)
    }
}
