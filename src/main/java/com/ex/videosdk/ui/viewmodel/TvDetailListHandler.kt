/*
 * Stores the page's menu name as the model's title, then publishes the page's list state.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.TvDetaiListlBean
import state.ListUiState

class TvDetailListHandler(
    private val model: HomeVideoViewModel,
    private val isRefresh: Boolean
) : (TvDetaiListlBean) -> Unit {
    override fun invoke(bean: TvDetaiListlBean) {
        model.tvDetailListTitle = bean.nemu_name
        // A refresh with no items sets flags four and six, and a load-more with items sets only
        // flag five.
        model.liveDataTvDetailList.value = ListUiState(
            true, "", isRefresh,
            bean.list.isEmpty(),
            bean.list.isNotEmpty() && !isRefresh,
            bean.list.isEmpty() && isRefresh,
            bean.list
        )
    }
}
