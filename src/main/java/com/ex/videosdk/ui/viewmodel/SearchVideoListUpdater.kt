package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.video.VideoListPageBean
import state.ListUiState

class SearchVideoListUpdater(private val model: HomeVideoViewModel, private val isRefresh: Boolean) : (VideoListPageBean) -> Unit {
    override operator fun invoke(it: VideoListPageBean) {
        // hasMore is always false here; isFirstEmpty only when a refresh's page list is empty.
        model.liveSearchVideoList.value = ListUiState(isSuccess = true, errMessage = "", isRefresh = isRefresh, isEmpty = it.list.isEmpty(), hasMore =false, isFirstEmpty = it.list.isEmpty() && isRefresh, list = it.list)
    }
}
