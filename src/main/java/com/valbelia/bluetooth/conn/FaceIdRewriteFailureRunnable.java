/*
 * Runs on the owner's handler after FaceIdRewriteTask fails. It logs the cause chain and reports a
 * wrapping "prepare watch face file fail" error for the task's session, without first checking
 * that the session is still current.
 */
package com.valbelia.bluetooth.conn;

import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.Utils;

class FaceIdRewriteFailureRunnable implements Runnable {
    final FaceIdRewriteTask task;
    final Throwable error;

    FaceIdRewriteFailureRunnable(FaceIdRewriteTask task, Throwable error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        Log.w("WatchFacePusher", "changeFaceIdBeforePush: preparing watch face file exception: "+Utils.getCauseChain(error), error);
        FaceIdRewriteTask task = this.task;
        task.owner.onPushError(task.session, new Exception("prepare watch face file fail", error));
    }
}
