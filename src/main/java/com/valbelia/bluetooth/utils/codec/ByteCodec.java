/*
 * Reads and writes unsigned big-endian integers of one to four bytes at an offset in a byte array;
 * the read* and write* methods only forward to get* and put*. An offset too near the end throws
 * ArrayIndexOutOfBoundsException.
 */
package com.valbelia.bluetooth.utils.codec;

/**
 * Big-endian fields of FunDo packet payloads.
 */
public final class ByteCodec {
    private ByteCodec() {
    }

    public static short getUInt8(byte[] b, int off) {
        // Masking with 0xff reads the byte as unsigned, so 0xFF gives 255 and not -1.
        return (short) (b[off] & 0xff);
    }

    public static int getUInt16(byte[] b, int off) {
        return ((b[off] & 0xff) << 8) | (b[off + 1] & 0xff);
    }

    public static int getUInt24(byte[] b, int off) {
        return ((b[off] & 0xff) << 16) | ((b[off + 1] & 0xff) << 8) | (b[off + 2] & 0xff);
    }

    public static int getInt32(byte[] b, int off) {
        return ((b[off] & 0xff) << 24) | ((b[off + 1] & 0xff) << 16) | ((b[off + 2] & 0xff) << 8) | (b[off + 3] & 0xff);
    }

    public static long getUInt32(byte[] b, int off) {
        // getInt32 is signed, so FF FF FF FE gives -2; masking the widened value as a long gives
        // 4294967294.
        return getInt32(b, off) & 0xffffffffL;
    }

    public static int readInt32(byte[] b, int off) {
        return getInt32(b, off);
    }

    public static int readUInt24(byte[] b, int off) {
        return getUInt24(b, off);
    }

    public static int readLeadingUInt24(byte[] b) {
        return getUInt24(b, 0);
    }

    public static void putUInt8(byte[] b, int off, int v) {
        b[off] = (byte) v;
    }

    public static void putUInt16(byte[] b, int off, int v) {
        // Writers keep only the low bits of v: putUInt16 of 0x12345 stores 23 45.
        b[off] = (byte) (v >> 8);
        b[off + 1] = (byte) v;
    }

    public static void putUInt32(byte[] b, int off, long v) {
        b[off] = (byte) (v >> 24);
        b[off + 1] = (byte) (v >> 16);
        b[off + 2] = (byte) (v >> 8);
        b[off + 3] = (byte) v;
    }

    public static void writeUInt32(byte[] b, long v) {
        putUInt32(b, 0, v);
    }
}
