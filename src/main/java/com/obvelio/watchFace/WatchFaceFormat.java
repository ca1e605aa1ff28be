package com.obvelio.watchFace;

/**
 * Pixel formats of watch face images, by the value the watch reports.
 */
public enum WatchFaceFormat {
    RGB565(0, 2),
    RGB888(1, 3),
    ARGB8888(2, 4),
    RGB565A8(3, 3);

    public final int value;
    public final int bytesPerPixel;

    WatchFaceFormat(int value, int bytesPerPixel) {
        this.value = value;
        this.bytesPerPixel = bytesPerPixel;
    }

    /**
     * RGB565 for an unknown value.
     */
    public static WatchFaceFormat fromValue(int value) {
        for (WatchFaceFormat f : values()) {
            if (f.value == value) {
                return f;
            }
        }
        return RGB565;
    }
}
