/*
 * Marks playback finished and resets progress to zero; unless still loading, switches the state to
 * paused and stops the progress-bar callbacks.
 */
package com.mitano.m2m.activity.monitor.playback.segment

import com.mitano.m2m.activity.monitor.viewModel.MonitorPlayBackVM

internal suspend fun LocalStorageFragment.finishPlayback() {
    isPlayFinish = true
    currentProgress = 0
    if (viewModel.state.value == MonitorPlayBackVM.VideoHistoryState.Loading) {
        return
    }
    viewModel.state.value = MonitorPlayBackVM.VideoHistoryState.Pause
    handler.removeCallbacks(processBarHandler)
}
