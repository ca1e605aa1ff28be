/*
 * Copies a watch face stream into a cache file while checking it, on the background executor. It
 * parses the 64-byte header into DataHeader, copies data until faceSize bytes in total and
 * compares a checksum with the stored crc. Any trailing bytes are collected as features. Success
 * stores header and features on the task and posts ValidateDone; rule violations post
 * ValidateFailure and thrown errors post ValidateError, both to the worker thread.
 */
package com.obvelio.fundo.WatchFace;

import android.graphics.Bitmap;

import com.valbelia.bluetooth.utils.ByteUtils;
import com.valbelia.bluetooth.utils.ChecksumCalculator;
import com.valbelia.bluetooth.utils.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InvalidObjectException;

class ValidateTask implements Runnable {
    final FacePusher pusher;
    final FacePusher.PushTask task;
    final InputStream stream;
    final Bitmap[] backgrounds;
    final Bitmap background;
    final boolean closeStream;
    ValidateTask(FacePusher pusher, FacePusher.PushTask task, InputStream stream, Bitmap[] backgrounds, Bitmap background, boolean closeStream) {
        this.pusher = pusher;
        this.task = task;
        this.stream = stream;
        this.backgrounds = backgrounds;
        this.background = background;
        this.closeStream = closeStream;
    }
    private void failValidation(FacePusher.PushTask task, String message, Throwable error) {
        pusher.runOnHandler(new ValidateFailure(this, task, message, error));
    }

    @Override
    public void run() {
        FileOutputStream tmpOut = null;
        try {
            File tmpDir = pusher.appContext.getCacheDir();
            // The file is recorded on the task before writing, so deleteFile can remove it after
            // any later failure or stale callback.
            task.dataFile = new File(tmpDir, "data." + task + System.currentTimeMillis());
            tmpOut = new FileOutputStream(task.dataFile);

            int readed, uptoWrite;
            byte[] buffer = new byte[8192];

            // Reads until the whole 64-byte header is in; fewer bytes before the end fail validation.
            readed = 0;
            int headerRead;
            while (readed < 64 && (headerRead = stream.read(buffer, readed, 64 - readed)) > 0) {
                readed += headerRead;
            }
            if (readed < 64) {
                failValidation(task, "watch face data too short", new InvalidObjectException("invalid watch face"));
                return;
            }
            FacePusher.DataHeader header = new FacePusher.DataHeader();
            header.crc = ByteUtils.readInt32(buffer);
            header.magic = ByteUtils.readInt32At(buffer, 4);
            // faceSize counts from the start of the header, since the copy loop starts its count
            // at the 64 header bytes.
            header.faceSize = ByteUtils.readUInt32At(buffer, 8);
            header.headerVersion = ByteUtils.readUInt16At(buffer, 0xC);
            header.headerFlags = ByteUtils.readUInt16At(buffer, 0xE);
            header.dataOffset = ByteUtils.readUInt32At(buffer, 0x10);
            header.extraOffset = ByteUtils.readUInt32At(buffer, 0x14);
            header.fileOffset = ByteUtils.readUInt32At(buffer, 0x18);
            header.dataLength = ByteUtils.readUInt32At(buffer, 0x1C);
            header.width = ByteUtils.readUInt16At(buffer, 0x20);
            header.height = ByteUtils.readUInt16At(buffer, 0x22);
            header.bitDepth = ByteUtils.readUInt16At(buffer, 0x24);
            header.colorFormat = ByteUtils.readUInt16At(buffer, 0x26);
            header.faceId = ByteUtils.readInt32At(buffer, 0x28);
            header.featureCount = (int) buffer[0x2D] & 0xFF;

            // Seeded with header bytes 4 to 63, leaving out the stored crc in bytes 0 to 3.
            ChecksumCalculator crcChecker = new ChecksumCalculator(buffer, 4, readed - 4);

            tmpOut.write(buffer, 0, readed);
            // writed counts the bytes already in the file, header included, and is compared
            // against faceSize.
            int writed = readed;
            uptoWrite = readed;
            // copy the face data up to faceSize; what follows are the features
            do {
                readed = stream.read(buffer);
                if (readed <= 0) break;
                // Reached when faceSize is already met or is below 64: none of this chunk is face
                // data, so uptoWrite 0 marks the whole chunk as features.
                if ((int) Math.min(header.faceSize - writed, readed) <= 0) {
                    uptoWrite = 0;
                    break;
                }

                // Example: with faceSize 100 and 64 bytes written, a read of 8192 bytes gives
                // uptoWrite 36. The loop then stops because 36 differs from 8192, leaving 8156
                // bytes for features.
                if (writed + readed > header.faceSize) {
                    uptoWrite = (int) (header.faceSize - writed);
                } else {
                    uptoWrite = readed;
                }
                tmpOut.write(buffer, 0, uptoWrite);
                crcChecker.update(buffer, 0, uptoWrite);
                writed += uptoWrite;
            } while (uptoWrite == readed);

            // On a mismatch, the partly written data file stays on the task until the
            // ValidateFailure handling deletes it.
            if (header.crc != crcChecker.getValue()) {
                failValidation(task, "watch face crc error", new InvalidObjectException("invalid watch face"));
                return;
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // readed is still positive only when the loop stopped on a chunk that crossed
            // faceSize; the bytes past uptoWrite in that chunk start the features.
            if (readed > 0) {
                if (uptoWrite != readed) {
                    baos.write(buffer, uptoWrite, readed - uptoWrite);
                }

                // Exactly one more read is added, so the features are the rest of that chunk plus
                // at most one buffer from the stream.
                readed = stream.read(buffer);
                if (readed > 0) {
                    baos.write(buffer, 0, readed);
                }
            }

            // More than 200 trailing bytes fail validation instead of being truncated.
            if (baos.size() > 200) {
                failValidation(task, "watch face features too long", new InvalidObjectException("invalid watch face"));
                return;
            }

            task.features = null;
            if (baos.size() > 0) {
                task.features = baos.toByteArray();
            }

            // The header is set only after every check passes, so preparePush sees a fully
            // validated header.
            task.header = header;

            pusher.runOnHandler(new ValidateDone(this));
        } catch (Throwable e) {
            pusher.runOnHandler(new ValidateError(this, e));
        } finally {
            IoUtils.closeQuietly(tmpOut);
            // When closeStream is set, the caller's stream is closed on every exit, including the
            // early returns.
            if (closeStream) {
                IoUtils.closeQuietly(stream);
            }
        }
    }
}
