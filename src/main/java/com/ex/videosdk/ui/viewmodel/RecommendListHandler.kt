/*
 * Turns a loaded page of recommended videos into list state on the model, and on a refresh with
 * items selects the first video.
 */
package com.ex.videosdk.ui.viewmodel

import app.context.EventHub
import state.ListUiState
import com.ex.videosdk.bean.RecommendListBean

class RecommendListHandler(
    private val isRefresh: Boolean,
    private val model: HomeVideoViewModel,
) : (RecommendListBean) -> Unit {
    override fun invoke(bean: RecommendListBean) {
        if (bean.list.isNotEmpty() && isRefresh) {
            EventHub.getInstance().selectRecommendVideoDetail.value = bean.list[0]
        }
        // Flags derive from isRefresh and emptiness: a non-empty page that is not a refresh sets
        // the fifth argument, and an empty refresh sets the sixth.
        model.liveDataRecommendList.value = ListUiState(
            true,
            "",
            isRefresh,
            bean.list.isEmpty(),
            bean.list.isNotEmpty() && !isRefresh,
            bean.list.isEmpty() && isRefresh,
            bean.list,
        )
    }
}
