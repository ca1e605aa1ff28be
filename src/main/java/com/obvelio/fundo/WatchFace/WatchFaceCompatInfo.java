/*
 * Immutable description of what watch faces a watch accepts. The one-argument constructor records
 * only a version and marks everything else absent: not supported, size 0x0, enabled and features
 * null, not legacy.
 */
package com.obvelio.fundo.WatchFace;

import androidx.annotation.Nullable;

/**
 * What watch faces a watch takes: version (-1 unknown), display size and its feature bytes.
 */
public class WatchFaceCompatInfo {
    public final int version;
    public final boolean supported;
    public final int width;
    public final int height;
    /**
     * null is a separate value from false; use Boolean.TRUE.equals(enabled) instead of unboxing
     * it.
     */
    @Nullable
    public final Boolean enabled;
    @Nullable
    public final byte[] features;
    public final boolean legacy;

    public WatchFaceCompatInfo(int version) {
        this(version, false, 0, 0, null, null, false);
    }

    public WatchFaceCompatInfo(int version, boolean supported, int width, int height, @Nullable Boolean enabled,
                               @Nullable byte[] features, boolean legacy) {
        this.version = version;
        this.supported = supported;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.features = features;
        this.legacy = legacy;
    }

    @Override
    public String toString() {
        // enabled and features are left out of this text.
        return "version=" + version + " supported=" + supported + " " + width + "x" + height + " legacy=" + legacy;
    }
}
