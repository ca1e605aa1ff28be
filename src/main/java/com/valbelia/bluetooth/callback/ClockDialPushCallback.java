package com.valbelia.bluetooth.callback;

/**
 * Outcome of a (legacy) custom clock dial push.
 */
public abstract class ClockDialPushCallback {
    public void onProgress(int percent) {
    }

    public void onCancelled() {
    }

    public void onError(Throwable error) {
    }

    public void onSuccess() {
    }
}
