/*
 * Prepares user backgrounds off the worker thread. Each one is scaled to the validated header's
 * width and height and then circle-cropped; FacePushDone reports the result back, or FacePushError
 * reports any throwable.
 */
package com.obvelio.fundo.WatchFace;

import android.graphics.Bitmap;

class FacePushTask implements Runnable {
    final FacePusher pusher;
    final FacePusher.PushTask task;
    final Bitmap[] backgrounds;
    final Bitmap background;

    FacePushTask(FacePusher pusher, FacePusher.PushTask task, Bitmap[] backgrounds, Bitmap background) {
        this.pusher = pusher;
        this.task = task;
        this.backgrounds = backgrounds;
        this.background = background;
    }

    private void failPush(FacePusher.PushTask task, Throwable error, String message, Throwable cause) {
        pusher.runOnHandler(new FacePushError(this, task, error, message, cause));
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < backgrounds.length; i++) {
                // The caller's array elements are replaced in place, and the single background
                // field passes through untouched. For example, a 320x240 input for a 240x240 face
                // is center-cropped to 240x240 before the circle mask.
                backgrounds[i] = pusher.circleCrop(pusher.scaleBitmap(backgrounds[i], task.header.width, task.header.height));
            }

            pusher.runOnHandler(new FacePushDone(this));
        } catch (Throwable e) {
            failPush(task, e, "background prepare failed", new Exception("background prepare failed", e));
        }
    }
}
