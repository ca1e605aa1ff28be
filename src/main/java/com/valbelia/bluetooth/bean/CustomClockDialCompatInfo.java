/*
 * Immutable record of the custom dial capabilities a watch reports: a platform code, whether dials
 * and backgrounds are accepted, the screen size and optional raw display data. The shorter
 * constructors chain down to the full one, filling in false, 0 and null.
 */
package com.valbelia.bluetooth.bean;

import android.util.Base64;

import androidx.annotation.Nullable;

/**
 * What custom dials a KCT watch takes. version is the platform code (-1 when unknown).
 */
public class CustomClockDialCompatInfo {
    public final int version;
    public final boolean dialCompat;
    public final boolean backgroundCompat;
    public final int width;
    public final int height;
    @Nullable
    public final byte[] features;

    /**
     * No-argument form: version -1, nothing accepted, a 0x0 screen and no features.
     */
    public CustomClockDialCompatInfo() {
        this(-1);
    }

    public CustomClockDialCompatInfo(int version) {
        this(version, false, false, 0, 0, null);
    }

    public CustomClockDialCompatInfo(int version, boolean dialCompat, boolean backgroundCompat, int width, int height) {
        this(version, dialCompat, backgroundCompat, width, height, null);
    }

    public CustomClockDialCompatInfo(int version, boolean dialCompat, boolean backgroundCompat, int width, int height,
                                     @Nullable byte[] features) {
        this.version = version;
        this.dialCompat = dialCompat;
        this.backgroundCompat = backgroundCompat;
        this.width = width;
        this.height = height;
        // The array is stored as given, so later changes made by the caller show through.
        this.features = features;
    }

    /**
     * The display data as URL-safe Base64 ("" when none), as the dial list query sends it.
     */
    public String getFeatures() {
        // Keeps '=' padding and drops line breaks, and URL_SAFE swaps '+' and '/' for '-' and '_'.
        // For example, bytes 0xFB 0xFF encode to "-_8=" instead of "+/8=".
        return features == null || features.length == 0 ? "" : Base64.encodeToString(features, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    @Override
    public String toString() {
        // Leaves out features.
        return "version=" + version + " dialCompat=" + dialCompat + " backgroundCompat=" + backgroundCompat + " " + width + "x" + height;
    }
}
