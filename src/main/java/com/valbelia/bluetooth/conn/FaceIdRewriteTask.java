/*
 * Gives the prepared face file a new face id on a worker thread, so it differs from an id already
 * stored in a device room. It flips the top bit of the id and writes it at file offset 40. It then
 * recomputes the checksum of bytes 4 onward into offset 0 and updates session.header.faceId before
 * calling pushFaceToRoom. Failures go to the handler as FaceIdRewriteFailureRunnable.
 */
package com.valbelia.bluetooth.conn;

import com.valbelia.bluetooth.utils.ByteUtils.IntWriter;
import com.valbelia.bluetooth.utils.ChecksumCalculator;
import com.valbelia.bluetooth.utils.IoUtils;

import java.io.RandomAccessFile;

class FaceIdRewriteTask implements Runnable {

    final WatchFacePusher owner;
    final int faceId;
    final WatchFacePusher.PushSession session;
    final int room;
    final int usedFaceId;
    final int otherFaceId;

    /**
     * The second argument becomes faceId and the fifth becomes usedFaceId; changeFaceIdAndPush
     * passes the target room's current id as the fifth and the other room's id as otherFaceId.
     */
    FaceIdRewriteTask(WatchFacePusher owner, int usedFaceId, WatchFacePusher.PushSession session, int room, int usedFaceId2, int otherFaceId) {
        this.owner = owner;
        this.faceId = usedFaceId;
        this.session = session;
        this.room = room;
        this.usedFaceId = usedFaceId2;
        this.otherFaceId = otherFaceId;
    }

    @Override
    public void run() {
        int oldFaceId = faceId;
        // toggle the highest bit of the face id
        int newFaceId = oldFaceId & 0x7fffffff;
        // For 0x00012345 the top bit is clear, so masking changes nothing and the bit gets set,
        // giving 0x80012345; 0x80012345 masks to 0x00012345 and stays that way.
        if (newFaceId == oldFaceId) {
            newFaceId |= 0x80000000;
        }
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(session.dataFile, "rwd");
            byte[] buffer = new byte[8192];
            IntWriter.putInt32(buffer, newFaceId);
            raf.seek(40);
            raf.write(buffer, 0, 4);

            // recalculate the checksum over everything after the first 4 bytes and store it at offset 0
            raf.seek(4);
            ChecksumCalculator checksum = new ChecksumCalculator();
            for (;;) {
                int len = raf.read(buffer);
                if (len <= 0) {
                    break;
                }
                checksum.update(buffer, 0, len);
            }
            IntWriter.putInt32(buffer, (long) checksum.getValue());
            raf.seek(0);
            raf.write(buffer, 0, 4);

            raf.close();

            session.header.faceId = newFaceId;
            owner.pushFaceToRoom(session, room, usedFaceId, otherFaceId);
        } catch (Throwable err) {
            owner.runOnHandler(new FaceIdRewriteFailureRunnable(this, err));
        } finally {
            IoUtils.closeQuietly(raf);
        }
    }
}
