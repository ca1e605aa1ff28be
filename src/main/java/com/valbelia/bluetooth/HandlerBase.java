/*
 * Runs queued Runnable tasks on a Handler's thread, but only while a weakly held target object is
 * still reachable. Each task travels as a WHAT_RUN message with the Runnable in obj, so execute,
 * hasTask and cancel all match on that same pair, and handleMessage unpacks and runs it.
 */
package com.valbelia.bluetooth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class HandlerBase<T> extends Handler {

    public static final int WHAT_RUN = 0;

    protected WeakReference<T> targetRef;

    public HandlerBase(Looper looper, T target) {
        super(looper);
        this.targetRef = new WeakReference<>(target);
    }

    public HandlerBase(T target) {
        this.targetRef = new WeakReference<>(target);
    }

    /**
     * Removing first leaves at most one pending message of this what, so repeated calls restart
     * the delay instead of stacking up.
     */
    public void resendEmptyMessageDelayed(int what, long delay) {
        removeMessages(what);
        sendEmptyMessageDelayed(what, delay);
    }

    public void resendMessageDelayed(Message msg, long delay) {
        removeMessages(msg.what);
        sendMessageDelayed(msg, delay);
    }

    public void execute(Runnable task) {
        executeDelayed(task, 0);
    }

    public void executeDelayed(Runnable task, long delay) {
        if (task != null)
            sendMessageDelayed(obtainMessage(WHAT_RUN, task), delay);
    }

    public boolean hasTask(Runnable task) {
        if (task != null)
            return hasMessages(WHAT_RUN, task);
        else
            return false;
    }

    public void cancel(Runnable task) {
        if (task != null)
            removeMessages(WHAT_RUN, task);
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the target has been collected, every message that arrives is dropped without its
        // task running.
        if (targetRef.get() == null)
            return;

        if (msg.what == WHAT_RUN && msg.obj instanceof Runnable)
            ((Runnable) msg.obj).run();
    }

}
