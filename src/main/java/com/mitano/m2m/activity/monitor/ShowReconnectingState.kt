/*
 * Puts the preview into the Reconnecting view state, shows a status message and clears connected.
 */
package com.mitano.m2m.activity.monitor

import com.mitano.m2m.activity.monitor.viewModel.MonitorPreviewVideoVM

fun MonitorPreviewVideoActivity.showReconnectingState() {
    viewModel.state.value = MonitorPreviewVideoVM.VideoPreViewState.Reconnecting
    binding.tvFailed.text = "开始尝试重连..."
    connected = false
}
