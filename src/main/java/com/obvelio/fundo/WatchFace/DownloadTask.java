/*
 * Fetches watch face data from a signed URL on the background executor and posts the outcome to
 * the worker thread. With no stream, it downloads the face file and passes that file's stream on
 * together with the caller's preview. With a stream, it downloads a preview image, decodes it and
 * passes the caller's stream on. Success goes through DownloadDone and any throwable through
 * DownloadError.
 */
package com.obvelio.fundo.WatchFace;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obvelio.fundo.ApiUrlSigner;
import com.valbelia.bluetooth.utils.CodecUtils;
import com.valbelia.bluetooth.utils.IoUtils;
import com.valbelia.bluetooth.utils.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

class DownloadTask implements Runnable {
    final FacePusher pusher;
    final InputStream stream;
    final Integer faceId;
    final FacePusher.PushTask task;
    final Bitmap preview;
    final boolean closeStream;
    final Bitmap[] backgrounds;
    DownloadTask(FacePusher pusher, InputStream stream, Integer faceId, FacePusher.PushTask task, Bitmap preview, boolean closeStream, Bitmap[] backgrounds) {
        this.pusher = pusher;
        this.stream = stream;
        this.faceId = faceId;
        this.task = task;
        this.preview = preview;
        this.closeStream = closeStream;
        this.backgrounds = backgrounds;
    }
    @Override
    public void run() {
        FileInputStream fis = null;
        File tmpFile = null;
        try {
            Log.i("WatchFacePusher", "download: " + (stream == null ? "watch face" : "preview")
                    + " (face id: " + faceId + ")");

            String signedUrl;
            ApiUrlSigner signer = ApiUrlSigner.getInstance(pusher.appContext);
            // The file type given to the signer follows the same choice: face file when stream is
            // null, preview otherwise.
            String fileType = stream == null ? "dial" : "transPreview";

            signedUrl = signer.buildSignedUrlWithParam(pusher.deviceAddress, pusher.deviceName,
                    faceId, fileType);

            // The task string plus the current time keeps temporary files of different tasks and
            // runs apart in the cache directory.
            tmpFile = new File(pusher.appContext.getCacheDir(), "tmp." + task + System.currentTimeMillis());
            CodecUtils.downloadToFile(signedUrl, tmpFile);
            fis = new FileInputStream(tmpFile);

            InputStream downloaded;
            Bitmap bitmap;
            boolean shouldClose;
            if (stream == null) {
                // The face file's stream is opened here, so shouldClose is forced true for whoever
                // reads it.
                downloaded = fis;
                bitmap = preview;
                shouldClose = true;
            } else {
                downloaded = stream;
                shouldClose = closeStream;
                // The preview file is consumed whole into a bitmap, so its stream is closed right
                // away; a decode failure gives a null bitmap rather than an exception.
                bitmap = BitmapFactory.decodeStream(fis);
                fis.close();
            }
            // the downloaded stream is handed over and closed by its reader
            fis = null;

            pusher.runOnHandler(new DownloadDone(this, downloaded, shouldClose, bitmap));
        } catch (Throwable e) {
            pusher.runOnHandler(new DownloadError(this, e));
        } finally {
            // fis is still non-null here only when an exception struck before the handover.
            IoUtils.closeQuietly(fis);
            // The file is deleted even while the handed-over stream is open, which relies on the
            // file system keeping an unlinked file readable until its stream closes.
            if (tmpFile != null) tmpFile.delete();
        }
    }
}
