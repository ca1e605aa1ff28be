/*
 * Submits the new video history list to the adapter and scrolls the list near the requested
 * position.
 */
package com.mitano.m2m.activity.monitor.playback.segment

import com.mitano.m2m.net.data.MonitorVideoHistoryData

internal suspend fun LocalStorageFragment.updateVideoHistoryList(
    videoHistoryListData: MutableList<MonitorVideoHistoryData>,
    scrollPosition: Int
) {
    // 更新滑动数据
    monitorVideoHistoryAdapter.submitList(videoHistoryListData)
    val itemCount = monitorVideoHistoryAdapter.items.size
    // Aims three items past the target, clamped to the last item: 10 items and scrollPosition 8
    // give 11, clamped to 9.
    var position = scrollPosition + 3
    if (position >= itemCount) {
        position = itemCount - 1
    }
    // An empty list gives -1, so no scroll is attempted.
    if (position != -1) {
        binding.recyclerView.scrollToPosition(position)
    }
}
