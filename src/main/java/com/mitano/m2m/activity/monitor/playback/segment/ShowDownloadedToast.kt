/*
 * Shows a long toast saying the file was already downloaded.
 */
package com.mitano.m2m.activity.monitor.playback.segment

import com.mitano.m2m.utils.ToastUtils

internal suspend fun showDownloadedToast() {
    ToastUtils.showLongToast("已经下载过该文件，不需要重复下载")
}
