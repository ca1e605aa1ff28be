/*
 * Success callback that turns a fetched chasing list into a ListUiState and publishes it on the
 * view model's live data.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.ChasingListBean
import state.ListUiState

internal class ChasingListResultHandler(private val vm: HomeVideoViewModel, private val isRefresh: Boolean) : Function1<ChasingListBean, Unit> {
    override fun invoke(data: ChasingListBean) {
        // A non-empty refresh gives hasMore false, an empty refresh gives isFirstEmpty true, and a
        // non-empty later page gives hasMore true.
        vm.liveDataChasingList.value = ListUiState(
            isSuccess = true,
            list = data.list,
            isRefresh = isRefresh,
            errMessage = "",
            isEmpty = data.list.isEmpty(),
            hasMore = if (data.list.isEmpty()) false else !isRefresh,
            isFirstEmpty = if (data.list.isEmpty()) isRefresh else false,
        )
    }
}
