/*
 * Immutable entry from the dial server's list: id, name, raw features text, target screen size,
 * file size, and flags for round screens and background switching. The constructor stores each
 * argument unchanged, with no checks.
 */
package com.valbelia.bluetooth.bean;

/**
 * A dial of the dial server's list.
 */
public class CustomClockDialItem {
    public final int dialId;
    public final String name;
    /**
     * Stored as given; nothing in this class decodes it.
     */
    public final String featuresRaw;
    public final int width;
    public final int height;
    public final long fileSize;
    public final boolean roundScreen;
    public final boolean supportSwitchBackground;
    public final boolean supportMultiBackground;

    public CustomClockDialItem(int dialId, String name, String featuresRaw, int width, int height, long fileSize,
                               boolean roundScreen, boolean supportSwitchBackground, boolean supportMultiBackground) {
        this.dialId = dialId;
        this.name = name;
        this.featuresRaw = featuresRaw;
        this.width = width;
        this.height = height;
        this.fileSize = fileSize;
        this.roundScreen = roundScreen;
        this.supportSwitchBackground = supportSwitchBackground;
        this.supportMultiBackground = supportMultiBackground;
    }
}
