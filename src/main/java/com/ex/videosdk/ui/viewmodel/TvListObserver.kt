/*
 * Publishes a fetched TV list page as a ListUiState whose flags come from whether the list is
 * empty and from isRefresh.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.TvListBean
import state.ListUiState

class TvListObserver(
    private val model: HomeVideoViewModel,
    private val isRefresh: Boolean
) : (TvListBean) -> Unit {
    override fun invoke(value: TvListBean) {
        // An empty page on a load that is not a refresh sets only the fourth flag.
        model.liveDataTvList.value = ListUiState(
            true,
            "",
            isRefresh,
            value.list.isEmpty(),
            value.list.isNotEmpty() && !isRefresh,
            value.list.isEmpty() && isRefresh,
            value.list
        )
    }
}
