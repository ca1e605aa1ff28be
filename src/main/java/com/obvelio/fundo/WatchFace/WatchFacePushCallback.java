package com.obvelio.fundo.WatchFace;

/**
 * Progress and outcome of a watch face push, on the pusher's work thread.
 */
public interface WatchFacePushCallback {
    void onProgress(int percent);

    void onSuccess();

    void onFailure(Throwable error);

    void onCancelled();
}
