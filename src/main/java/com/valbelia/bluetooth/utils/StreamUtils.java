/*
 * Drains an InputStream into one byte array through an 8 KB buffer; readBytes is just another name
 * for readAll.
 */
package com.valbelia.bluetooth.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * Reads the stream to its end (the stream stays open).
     */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        // Stops when read returns -1 at end of stream; only the n bytes each read filled are
        // copied to the output.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        return readAll(in);
    }
}
