package com.obvelio.fundo.WatchFace;

/**
 * A face about to be pushed, for estimating how many backgrounds still fit.
 */
public class PendingPushParams {
    public final boolean multiBackground;
    public final long fileSize;

    public PendingPushParams(boolean multiBackground, long fileSize) {
        this.multiBackground = multiBackground;
        this.fileSize = fileSize;
    }
}
