/*
 * Reports a failed download on the worker thread: if the task is still current, it logs which
 * download failed and fails the push with the original error.
 */
package com.obvelio.fundo.WatchFace;

import com.obvelio.fundo.ConvertUtils;
import com.valbelia.bluetooth.utils.Log;

class DownloadError implements Runnable {
    final DownloadTask download;
    final Throwable error;
    DownloadError(DownloadTask download, Throwable error) {
        this.download = download;
        this.error = error;
    }
    @Override
    public void run() {
        if (download.pusher.isCurrent(download.task)) {
            // The DownloadTask's own stream tells which download failed: null means the face file
            // itself was being fetched.
            Log.d("WatchFacePusher", "download: " + (download.stream == null ? "watch face" : "preview")
                    + " (face id: " + download.faceId + "): " + ConvertUtils.getCauseChain(error), error);
            download.pusher.onPushError(download.task, error);
        }
    }
}
