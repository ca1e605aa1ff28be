/*
 * Error callback that clears the view model's chasing list state and ignores the error details.
 */
package com.ex.videosdk.ui.viewmodel

import error.ApiError
import state.ListUiState

internal class ChasingListEmptyHandler(private val vm: HomeVideoViewModel) : Function1<ApiError, Unit> {
    // On failure, publish an empty list
    override fun invoke(error: ApiError) {
        vm.liveDataChasingList.value = ListUiState(ArrayList())
    }
}
