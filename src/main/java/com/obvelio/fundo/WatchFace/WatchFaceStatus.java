/*
 * Immutable pair of the current dial id and whether its background can be changed; the no-argument
 * form gives -1 and false.
 */
package com.obvelio.fundo.WatchFace;

/**
 * The dial a watch shows; dialId -1 when unknown.
 */
public class WatchFaceStatus {
    public final int dialId;
    public final boolean supportChangeBackground;

    public WatchFaceStatus() {
        this(-1, false);
    }

    public WatchFaceStatus(int dialId, boolean supportChangeBackground) {
        this.dialId = dialId;
        this.supportChangeBackground = supportChangeBackground;
    }
}
