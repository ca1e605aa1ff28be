package com.obvelio.fundo.WatchFace;

/**
 * A running watch face push.
 */
public interface WatchFacePushController {
    void cancel();
}
