/*
 * Converts a bitmap to watch pixel data. The bitmap is optionally turned 90 degrees, and each ARGB
 * pixel is packed into the layout of the given format after headerLength zero bytes. The whole
 * result can also be gzipped. The header is left as zeros for the caller to fill; with gzip, it is
 * compressed together with the pixels.
 */
package com.valbelia.bluetooth.conn;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.obvelio.watchFace.WatchFaceFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * Turns a bitmap into the raw pixel data a watch shows: headerLength bytes left free at the start
 * (for the caller's header), then the pixels row by row.
 */
public class ImageEncoder {
    private final Bitmap bitmap;
    private final boolean opaque;
    private final int headerLength;

    /**
     * @param opaque       drop the alpha channel unless encode asks for it
     * @param headerLength bytes reserved before the pixel data
     */
    public ImageEncoder(Bitmap bitmap, boolean opaque, int headerLength) {
        this.bitmap = bitmap;
        this.opaque = opaque;
        this.headerLength = headerLength;
    }

    /**
     * Little-endian pixels of the format, with alpha only where the format has it.
     */
    public byte[] encode(WatchFaceFormat format) {
        // Defaults: little endian, alpha kept unless the encoder is opaque, no rotation and no
        // compression.
        return encode(format, true, !opaque, false, false);
    }

    public byte[] encode(WatchFaceFormat format, boolean isLittleEndian, boolean hasAlpha, boolean rotate, boolean gzip) {
        Bitmap src = bitmap;
        if (rotate) {
            Matrix m = new Matrix();
            m.postRotate(90);
            // The rotated copy swaps width and height, so w and h are read from src afterwards,
            // not from bitmap.
            src = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        // Only a starting capacity; the stream grows if the estimate is short.
        ByteArrayOutputStream out = new ByteArrayOutputStream(headerLength + pixels.length * format.bytesPerPixel);
        out.write(new byte[headerLength], 0, headerLength);
        for (int p : pixels) {
            // Without alpha, a is 0xff, so ARGB8888 pixels come out opaque and the RGB565A8 alpha
            // byte is 0xff.
            int a = hasAlpha ? (p >>> 24) : 0xff;
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            switch (format) {
                // Written as r, g, b regardless of isLittleEndian.
                case RGB888:
                    out.write(r);
                    out.write(g);
                    out.write(b);
                    break;
                case ARGB8888:
                    write(out, (a << 24) | (r << 16) | (g << 8) | b, 4, isLittleEndian);
                    break;
                // 3 bytes per pixel: the 16-bit colour in the chosen byte order, then a separate
                // alpha byte.
                case RGB565A8:
                    write(out, rgb565(r, g, b), 2, isLittleEndian);
                    out.write(a);
                    break;
                // Every other format is encoded as plain 16-bit RGB565.
                default:
                    write(out, rgb565(r, g, b), 2, isLittleEndian);
                    break;
            }
        }
        byte[] data = out.toByteArray();
        if (!gzip) {
            return data;
        }
        try {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream z = new GZIPOutputStream(zipped)) {
                z.write(data);
            }
            return zipped.toByteArray();
        } catch (IOException e) {
            // Rethrown unchecked, so the method declares no IOException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Keeps the top 5, 6 and 5 bits of each channel: pure red (255, 0, 0) gives 31 << 11 = 0xF800,
     * and white gives 0xFFFF.
     */
    private static int rgb565(int r, int g, int b) {
        return ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
    }

    /**
     * Writes the low n bytes of v; 0xF800 as 2 bytes becomes 00 F8 in little endian and F8 00 in
     * big endian.
     */
    private static void write(ByteArrayOutputStream out, int v, int n, boolean littleEndian) {
        for (int i = 0; i < n; i++) {
            int shift = littleEndian ? 8 * i : 8 * (n - 1 - i);
            out.write((v >> shift) & 0xff);
        }
    }
}
