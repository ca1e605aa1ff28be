/*
 * Starts the legacy dial push over a Conn and adapts the flash push's sector-based callbacks into
 * percent progress for a ClockDialPushCallback. start() returns a controller at once, and results
 * arrive only through the callback. Even the missing-data error is posted to the handler's looper
 * rather than thrown. On error or success the controller's flash handle is cleared and released
 * before the caller is told, and cancelPush releases on the same looper.
 */
package com.valbelia.bluetooth.conn;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.valbelia.bluetooth.callback.ClockDialPushCallback;
import com.valbelia.bluetooth.callback.PushFlashDataCallback;

import java.io.InputStream;

/**
 * The older custom clock dial push: the dial file goes to the watch as flash data of type 3.
 * Pictures (custom backgrounds) are pushed by WatchFacePusher instead.
 */
class ClockDialPushManager {
    private final Conn conn;
    private final Handler handler;

    ClockDialPushManager(Conn conn, Looper looper) {
        this.conn = conn;
        // Handler on the supplied looper; the missing-data error and the cancel release both run
        // there.
        this.handler = new Handler(looper);
    }

    ClockDialPushController start(@Nullable Integer clockDialType, @Nullable InputStream clockDialDataInputStream,
                                  boolean clockDialVerified, @Nullable Bitmap customBg, @Nullable Bitmap customImg,
                                  boolean customUseCurrDir, boolean deleteOldBackground,
                                  @Nullable final ClockDialPushCallback callback, boolean verify, String language,
                                  String country) {
        final ClockDialPushController ctl = new ClockDialPushController(this, callback, true);
        if (clockDialDataInputStream == null) {
            // Posted rather than called, so the error reaches the callback later on the handler's
            // looper. The returned controller has no flash push behind it.
            handler.post(() -> {
                if (callback != null) {
                    callback.onError(new UnsupportedOperationException("no dial data; push pictures with startWatchFacePush"));
                }
            });
            return ctl;
        }
        // Flash data type 3 carrying the dial stream; progress and completion come back through
        // the anonymous callback below.
        ctl.flashController = conn.startFlashDataPush(3, 1, clockDialDataInputStream, !customUseCurrDir, 0L, null,
                null, new PushFlashDataCallback() {
                    @Override
                    public void onProgress(PushFlashDataController controller, int sectorCount, int writtenSectorCount, long total, long written) {
                        // Whole-percent progress by integer division, so 3 of 8 sectors gives 37.
                        // With no sectors it reports 100 instead of dividing by zero.
                        if (callback != null) callback.onProgress(sectorCount == 0 ? 100 : 100 * writtenSectorCount / sectorCount);
                    }

                    @Override
                    public void onCancelled(PushFlashDataController controller) {
                        if (callback != null) callback.onCancelled();
                    }

                    @Override
                    public void onError(PushFlashDataController controller, Throwable error) {
                        // The handle is cleared before release() runs and only then is the caller
                        // told; success follows the same order.
                        ctl.flashController = null;
                        ctl.release();
                        if (callback != null) callback.onError(error);
                    }

                    @Override
                    public void onSuccess(PushFlashDataController controller) {
                        ctl.flashController = null;
                        ctl.release();
                        if (callback != null) callback.onSuccess();
                    }
                }, verify);
        return ctl;
    }

    void cancelPush(ClockDialPushController ctl) {
        // The release runs on the handler's looper, not on the calling thread.
        handler.post(ctl::release);
    }
}
