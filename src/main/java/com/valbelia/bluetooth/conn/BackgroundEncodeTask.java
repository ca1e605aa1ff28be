/*
 * Turns a bitmap into a flash-data file for a background push, on a worker thread. run() first
 * scales the bitmap to the size the device reported. It then encodes it in the device's color mode
 * and overwrites the first 20 bytes with a header. The result is written to a new file under
 * cacheDir, which session.dataFile then points to. The outcome goes back to the owner's handler as
 * PrepareSuccessRunnable or PrepareFailureRunnable, which read this task's fields.
 */
package com.valbelia.bluetooth.conn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.obvelio.watchFace.WatchFaceFormat;
import device.BackgroundCompatInfo;
import device.DialStatus;
import com.valbelia.bluetooth.utils.ByteUtils.IntWriter;
import com.valbelia.bluetooth.utils.ChecksumCalculator;
import com.valbelia.bluetooth.utils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

class BackgroundEncodeTask implements Runnable {

    final WatchFacePusher owner;
    final Bitmap sourceBitmap;
    final BackgroundCompatInfo compatInfo;
    final DialStatus status;
    final WatchFacePusher.PushSession session;
    final File cacheDir;

    BackgroundEncodeTask(WatchFacePusher owner, Bitmap sourceBitmap, BackgroundCompatInfo compatInfo, DialStatus status, WatchFacePusher.PushSession session, File cacheDir) {
        this.owner = owner;
        this.sourceBitmap = sourceBitmap;
        this.compatInfo = compatInfo;
        this.status = status;
        this.session = session;
        this.cacheDir = cacheDir;
    }

    /**
     * Fills bytes 0 to 19 of dest in place: the total length at 4, the constants 20 and 1 at 8 and
     * 10, faceId at 12, and zeros at 16 and 18. The checksum covers byte 4 to the end and is
     * written last at offset 0, so it includes every field above.
     */
    private void writeFlashHeader(byte[] dest, int faceId) {
        IntWriter.putInt32(dest, 4, dest.length);
        IntWriter.putInt16(dest, 8, (short)20);
        IntWriter.putInt16(dest, 10, (short)1);
        IntWriter.putInt32(dest, 12, faceId); // id
        IntWriter.putInt16(dest, 16, (short)0);
        IntWriter.putInt16(dest, 18, (short)0);
        ChecksumCalculator checksum = new ChecksumCalculator(dest, 4, dest.length-4);
        IntWriter.putInt32(dest, 0, checksum.getValue());
    }

    @Override
    public void run() {
        OutputStream os = null;

        try {
            Bitmap bitmap;
            // A mismatch in either dimension stretches the whole source onto a new bitmap of the
            // device size, without keeping the aspect ratio; for example 240x240 becomes 320x360.
            if ((sourceBitmap.getWidth() != compatInfo.width) || (sourceBitmap.getHeight() != compatInfo.height)) {
                bitmap = Bitmap.createBitmap(compatInfo.width, compatInfo.height, sourceBitmap.getConfig());
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(sourceBitmap, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
            } else {
                bitmap = sourceBitmap;
            }
            WatchFaceFormat colorMode = WatchFaceFormat.fromValue(compatInfo.colorMode);
            ImageEncoder encoder = new ImageEncoder(bitmap, true, 20);
            byte[] backgroundData = encoder.encode(colorMode);
            // Dial ids below 0x10000 are written as -1 and larger ids as they are; for example
            // 0x1234 gives -1 and 0x20000 gives 0x20000.
            writeFlashHeader(backgroundData, status.dialId < 0x10000 ? -1 : status.dialId);

            // The name joins the session's toString() with the current time in milliseconds. It is
            // assigned before the stream opens, so requirePushBackground and pushFlashData find
            // this file.
            session.dataFile = new File(cacheDir,"flashData" + String.valueOf(session) + System.currentTimeMillis());
            os = new FileOutputStream(session.dataFile);
            os.write(backgroundData);
            owner.runOnHandler(new PrepareSuccessRunnable(this));
        } catch (Throwable err) {
            // Catching Throwable also sends errors such as out-of-memory from scaling or encoding
            // to the failure runnable instead of killing the worker.
            owner.runOnHandler(new PrepareFailureRunnable(this, err));
        } finally {
            IoUtils.closeQuietly(os);
        }
    }
}
