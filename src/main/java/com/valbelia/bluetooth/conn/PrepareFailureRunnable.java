/*
 * Runs on the owner's handler after BackgroundEncodeTask fails. If the session is no longer
 * current the error is dropped silently; otherwise the cause chain is logged and a wrapping
 * "prepare background fail" error is reported.
 */
package com.valbelia.bluetooth.conn;

import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.Utils;

class PrepareFailureRunnable implements Runnable {
    final BackgroundEncodeTask task;
    final Throwable error;

    PrepareFailureRunnable(BackgroundEncodeTask task, Throwable error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        BackgroundEncodeTask task = this.task;
        if (!task.owner.isCurrent(task.session)) {
            return;
        }
        Log.w("WatchFacePusher", "pushBackground: preparing background exception: "+ Utils.getCauseChain(error), error);
        task.owner.onPushError(task.session, new Exception("prepare background fail", error));
    }
}
