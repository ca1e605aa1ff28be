/*
 * Runs on the owner's handler once the background file is written, and passes the session and
 * compat info to requirePushBackground.
 */
package com.valbelia.bluetooth.conn;

class PrepareSuccessRunnable implements Runnable {
    final BackgroundEncodeTask task;

    PrepareSuccessRunnable(BackgroundEncodeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        BackgroundEncodeTask task = this.task;
        task.owner.requirePushBackground(task.session, task.compatInfo);
    }
}
