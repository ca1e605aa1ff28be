package com.valbelia.bluetooth.callback;

import com.valbelia.bluetooth.conn.PushFlashDataController;

/**
 * Progress and outcome of a flash data push (watch face, background, reminders, contacts).
 */
public abstract class PushFlashDataCallback {
    /**
     * Before the first data packet: the size the watch already holds (resumed push) and the size
     * to push.
     */
    public void onPrePush(PushFlashDataController controller, long oldFileLength, long newFileLength) {
    }

    /**
     * sectorCount 4 KiB sectors in all, writtenSectorCount of them confirmed; total and written
     * in bytes.
     */
    public void onProgress(PushFlashDataController controller, int sectorCount, int writtenSectorCount, long total, long written) {
    }

    public void onCancelled(PushFlashDataController controller) {
    }

    public void onError(PushFlashDataController controller, Throwable error) {
    }

    public void onSuccess(PushFlashDataController controller) {
    }
}
