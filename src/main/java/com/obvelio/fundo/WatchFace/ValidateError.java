/*
 * Reports an exception thrown during validation on the worker thread, wrapping it as the cause;
 * onPushError ignores the call unless the task is current.
 */
package com.obvelio.fundo.WatchFace;

import com.obvelio.fundo.ConvertUtils;
import com.valbelia.bluetooth.utils.Log;

class ValidateError implements Runnable {
    final ValidateTask validate;
    final Throwable error;
    ValidateError(ValidateTask validate, Throwable error) {
        this.validate = validate;
        this.error = error;
    }
    @Override
    public void run() {
        Log.w("WatchFacePusher", "validating watch face exception: " + ConvertUtils.getCauseChain(error), error);
        validate.pusher.onPushError(validate.task, new Exception("validate watch face", error));
    }
}
