/*
 * Suspends for 120 seconds, then posts Failed to the activity's preview state; cancelling the
 * calling coroutine first prevents it.
 */
package com.mitano.m2m.activity.monitor

import com.mitano.m2m.activity.monitor.viewModel.MonitorPreviewVideoVM
import kotlinx.coroutines.delay

//120秒后将预览状态置为失败
suspend fun MonitorCallingActivity.showFailedAfterDelay() {
    delay(120 * 1000L)
    viewModel.state.postValue(MonitorPreviewVideoVM.VideoPreViewState.Failed)
}
