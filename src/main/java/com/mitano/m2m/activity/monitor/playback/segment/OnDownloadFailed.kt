/*
 * Shows a failure toast and clears the downloading flag, so another download can start.
 */
package com.mitano.m2m.activity.monitor.playback.segment

import com.mitano.m2m.utils.ToastUtils

fun onDownloadFailed(fragment: LocalStorageFragment) {
    ToastUtils.showLongToast("下载失败")
    fragment.viewModel.isDownloading = false
}
