package com.valbelia.bluetooth.callback;

/**
 * Progress of a firmware update (BtHelper.startDfu), on the DFU service's thread.
 */
public interface IDFUProgressCallback {
    void onDfuStarting(String address);

    void onProgressChanged(String address, int percent);

    void onDfuCompleted(String address);

    void onDfuAborted(String address);

    void onError(String address, int error, String message);
}
