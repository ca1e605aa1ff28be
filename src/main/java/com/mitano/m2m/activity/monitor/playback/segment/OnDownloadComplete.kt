/*
 * Finishes a download: flushes the fragment's stream, clears the downloading flag, passes the file
 * at videoName to BaseUtils.saveFile under its name after the last "/", then shows a toast.
 */
package com.mitano.m2m.activity.monitor.playback.segment

import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.ToastUtils
import java.io.File

fun onDownloadComplete(fragment: LocalStorageFragment) {
    fragment.out?.flush()
    fragment.viewModel.isDownloading = false
    BaseUtils.saveFile(
        fragment.context!!,
        File(fragment.videoName),
        "video",
        fragment.videoName.substring(fragment.videoName.lastIndexOf("/") + 1)
    )
    ToastUtils.showLongToast("下载完成")
}
