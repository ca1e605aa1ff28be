/*
 * Reports a rejected face stream on the worker thread. For the current task, it logs the reason
 * and fails the push with the given error; for a stale task, isCurrent only deletes its data file.
 */
package com.obvelio.fundo.WatchFace;

import com.valbelia.bluetooth.utils.Log;

class ValidateFailure implements Runnable {
    final ValidateTask validate;
    final FacePusher.PushTask task;
    final String message;
    final Throwable error;
    ValidateFailure(ValidateTask validate, FacePusher.PushTask task, String message, Throwable error) {
        this.validate = validate;
        this.task = task;
        this.message = message;
        this.error = error;
    }
    @Override
    public void run() {
        if (validate.pusher.isCurrent(task)) {
            Log.d("WatchFacePusher", "validating: " + message);
            validate.pusher.onPushError(task, error);
        }
    }
}
