package com.lorvevel.liblinker.transport;

import java.io.ByteArrayOutputStream;

/**
 * NMEA sentences: a packet is one line from '$' up to and including its line feed.
 */
public class NmeaTransport extends Transport {
    private final ByteArrayOutputStream line = new ByteArrayOutputStream();

    @Override
    public synchronized boolean parseRxDataToPacket(byte[] data) {
        if (data == null || data.length == 0) return false;
        for (byte b : data) {
            if (b == '$') line.reset();
            line.write(b);
            if (b == '\n') {
                byte[] sentence = line.toByteArray();
                line.reset();
                if (sentence[0] == '$') addRxPacket(sentence);
            }
        }
        return true;
    }
}
