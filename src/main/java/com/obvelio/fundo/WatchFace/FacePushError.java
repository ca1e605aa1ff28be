/*
 * Fails a push on the worker thread after background preparation threw. A stale task is ignored,
 * apart from isCurrent deleting its data file. The error is logged when present, and the wrapped
 * cause is what reaches onPushError.
 */
package com.obvelio.fundo.WatchFace;

import com.valbelia.bluetooth.utils.Log;

class FacePushError implements Runnable {
    final FacePushTask pushTask;
    final FacePusher.PushTask task;
    final Throwable error;
    final String message;
    final Throwable cause;
    FacePushError(FacePushTask pushTask, FacePusher.PushTask task, Throwable error, String message, Throwable cause) {
        this.pushTask = pushTask;
        this.task = task;
        this.error = error;
        this.message = message;
        this.cause = cause;
    }
    @Override
    public void run() {
        if (!pushTask.pusher.isCurrent(task)) return;
        if (error != null) {
            Log.w("WatchFacePusher", "pushFace: " + message, error);
        } else {
            Log.w("WatchFacePusher", "pushFace: " + message);
        }
        pushTask.pusher.onPushError(task, cause);
    }
}
