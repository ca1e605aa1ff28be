/*
 * Used as a request's error handler: any ApiError replaces the search results with an empty list
 * state, and the error itself is not used.
 */
package com.ex.videosdk.ui.viewmodel

import state.ListUiState
import error.ApiError

class ClearSearchVideoListAction(
  private val viewModel: HomeVideoViewModel,
) : Function1<ApiError, Unit> {
  override fun invoke(it: ApiError) {
    viewModel.liveSearchVideoList.value = ListUiState(data = arrayListOf())
  }
}
