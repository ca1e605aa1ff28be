/*
 * Adapts DFU registry events to an IDFUProgressCallback. Progress, completion, abort and error are
 * passed on unchanged with the device address. State changes are filtered.
 */
package com.valbelia.bluetooth.kctmanager;

import com.obvelio.fundo.dfu.DfuBaseService;
import com.obvelio.fundo.dfu.DfuProgressRegistry;
import com.valbelia.bluetooth.callback.IDFUProgressCallback;

/**
 * Hands DFU progress to the app's IDFUProgressCallback.
 */
public class DfuProgressCallbackWrapper implements DfuProgressRegistry.Listener {
    private final IDFUProgressCallback callback;

    public DfuProgressCallbackWrapper(IDFUProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDfuStateChanged(String address, int state) {
        // Only STATE_STARTING reaches the app, as onDfuStarting; every other state change is
        // dropped.
        if (state == DfuBaseService.STATE_STARTING) {
            callback.onDfuStarting(address);
        }
    }

    @Override
    public void onProgressChanged(String address, int percent) {
        callback.onProgressChanged(address, percent);
    }

    @Override
    public void onDfuCompleted(String address) {
        callback.onDfuCompleted(address);
    }

    @Override
    public void onDfuAborted(String address) {
        callback.onDfuAborted(address);
    }

    @Override
    public void onError(String address, int error, String message) {
        callback.onError(address, error, message);
    }
}
