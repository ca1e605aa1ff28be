package com.lorvevel.liblinker.transport;

import java.io.ByteArrayOutputStream;

/**
 * H4-style framing of RACE packets: indicator 0x05, type, 2-byte length (low byte first), then
 * that many bytes. A packet may arrive split over several chunks or several in one chunk; bytes
 * before an indicator are dropped.
 */
public class H4Transport extends Transport {
    static final int RACE_INDICATOR = 0x05;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    @Override
    public synchronized boolean parseRxDataToPacket(byte[] data) {
        if (data == null || data.length == 0) return false;
        pending.write(data, 0, data.length);
        byte[] buf = pending.toByteArray();
        int pos = 0;
        while (pos < buf.length) {
            if ((buf[pos] & 0xFF) != RACE_INDICATOR) {
                pos++;
                continue;
            }
            if (buf.length - pos < 4) break;
            int total = 4 + ((buf[pos + 2] & 0xFF) | (buf[pos + 3] & 0xFF) << 8);
            if (buf.length - pos < total) break;
            byte[] packet = new byte[total];
            System.arraycopy(buf, pos, packet, 0, total);
            addRxPacket(packet);
            pos += total;
        }
        pending.reset();
        pending.write(buf, pos, buf.length - pos);
        return true;
    }
}
