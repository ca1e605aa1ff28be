/*
 * Runs on the worker thread after a download finishes. If its task is still the current one, it
 * feeds the downloaded stream and the preview (decoded or original) back into dispatchPush for the
 * next step.
 */
package com.obvelio.fundo.WatchFace;

import android.graphics.Bitmap;

import java.io.InputStream;

class DownloadDone implements Runnable {
    final DownloadTask download;
    final InputStream stream;
    final boolean closeStream;
    final Bitmap preview;
    DownloadDone(DownloadTask download, InputStream stream, boolean closeStream, Bitmap preview) {
        this.download = download;
        this.stream = stream;
        this.closeStream = closeStream;
        this.preview = preview;
    }
    @Override
    public void run() {
        if (download.pusher.isCurrent(download.task)) {
            download.pusher.dispatchPush(download.task, download.faceId,
                    stream, closeStream, download.backgrounds, preview);
        }
    }
}
