/*
 * Passes the prepared backgrounds from FacePushTask to onBackgroundReady on the worker thread, but
 * only while that task remains current.
 */
package com.obvelio.fundo.WatchFace;

class FacePushDone implements Runnable {
    final FacePushTask pushTask;
    FacePushDone(FacePushTask pushTask) {
        this.pushTask = pushTask;
    }
    @Override
    public void run() {
        if (pushTask.pusher.isCurrent(pushTask.task)) {
            pushTask.pusher.onBackgroundReady(pushTask.task, pushTask.backgrounds, pushTask.background);
        }
    }
}
