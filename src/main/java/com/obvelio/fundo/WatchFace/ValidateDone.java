/*
 * Continues a validated push on the worker thread by handing the task and its backgrounds to
 * preparePush.
 */
package com.obvelio.fundo.WatchFace;

class ValidateDone implements Runnable {
    final ValidateTask validate;
    ValidateDone(ValidateTask validate) {
        this.validate = validate;
    }
    @Override
    public void run() {
        validate.pusher.preparePush(validate.task, validate.backgrounds, validate.background);
    }
}
