/*
 * Immutable pair of the watch's current dial id and whether it lets the background change.
 */
package com.valbelia.bluetooth.bean;

public class CustomClockDialStatus {
    /**
     * -1 when unknown.
     */
    public final int dialId;
    public final boolean supportChangeBackground;

    /**
     * Default for an unknown status: id -1 and background change off.
     */
    public CustomClockDialStatus() {
        this(-1, false);
    }

    public CustomClockDialStatus(int dialId, boolean supportChangeBackground) {
        this.dialId = dialId;
        this.supportChangeBackground = supportChangeBackground;
    }
}
