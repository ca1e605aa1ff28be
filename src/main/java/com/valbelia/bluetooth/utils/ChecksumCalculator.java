package com.valbelia.bluetooth.utils;

import java.util.zip.CRC32;

/**
 * CRC-32 of a watch face file (everything after its first four bytes) and of pushed data slices.
 */
public class ChecksumCalculator {
    private final CRC32 crc = new CRC32();

    public ChecksumCalculator() {
    }

    public ChecksumCalculator(byte[] data, int offset, int length) {
        update(data, offset, length);
    }

    public void update(byte[] data, int offset, int length) {
        crc.update(data, offset, length);
    }

    public int getValue() {
        return (int) crc.getValue();
    }
}
