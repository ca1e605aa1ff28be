package com.valbelia.bluetooth.utils;

/**
 * Little-endian fields of the MTK watch face info blob.
 */
public final class EndianUtils {
    private EndianUtils() {
    }

    public static final class Reader {
        private Reader() {
        }

        public static int readInt(byte[] b, int off) {
            return (b[off] & 0xff) | ((b[off + 1] & 0xff) << 8) | ((b[off + 2] & 0xff) << 16) | ((b[off + 3] & 0xff) << 24);
        }

        public static short readShort(byte[] b, int off) {
            return (short) ((b[off] & 0xff) | ((b[off + 1] & 0xff) << 8));
        }
    }

    public static final class Writer {
        private Writer() {
        }

        public static void writeInt(byte[] b, int off, int v) {
            b[off] = (byte) v;
            b[off + 1] = (byte) (v >> 8);
            b[off + 2] = (byte) (v >> 16);
            b[off + 3] = (byte) (v >> 24);
        }

        public static void writeShort(byte[] b, int off, int v) {
            b[off] = (byte) v;
            b[off + 1] = (byte) (v >> 8);
        }
    }
}
