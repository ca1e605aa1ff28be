/*
 * Holds the state of one watch-face push run by a ClockDialPushManager: the dial file, the
 * flash-data transfer pushing it, the callback and the autoCancel flag fixed at construction.
 * cancel() hands this controller to the manager. release() stops any transfer and deletes the dial
 * file, nulling each field so a repeated call does nothing.
 */
package com.valbelia.bluetooth.conn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvelio.fundo.WatchFace.WatchFacePushController;
import com.valbelia.bluetooth.callback.ClockDialPushCallback;

import java.io.File;

public class ClockDialPushController implements WatchFacePushController {
    final boolean autoCancel;
    /**
     * 表盘文件
     */
    @Nullable
    File dialFile;
    @Nullable
    PushFlashDataController flashController;
    @NonNull
    private final ClockDialPushManager manager;

    @Nullable
    final ClockDialPushCallback callback;

    ClockDialPushController(@NonNull ClockDialPushManager manager, @Nullable ClockDialPushCallback callback, boolean autoCancel) {
        this.manager = manager;
        this.callback = callback;
        this.autoCancel = autoCancel;
    }

    void release() {
        if (flashController != null) {
            flashController.cancel();
            flashController = null;
        }

        if (dialFile != null) {
            dialFile.delete();
            dialFile = null;
        }
    }

    public void cancel() {
        manager.cancelPush(this);
    }
}
