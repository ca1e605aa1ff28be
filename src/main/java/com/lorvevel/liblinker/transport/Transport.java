package com.lorvevel.liblinker.transport;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Framing between the host and the physical link: outgoing data is cut into writes of at most
 * the link window, incoming chunks are collected into whole packets. Both sides are read with
 * get...Packet (head) and removed with remove...Packet.
 */
public abstract class Transport {
    public enum TransportType {
        Ascii,
        Bypass,
        H4,
        H5,
        Nmea
    }

    private final ConcurrentLinkedQueue<byte[]> txPackets = new ConcurrentLinkedQueue<>();
    private final ConcurrentLinkedQueue<byte[]> rxPackets = new ConcurrentLinkedQueue<>();

    /** False when the data cannot be sent (none, or no window). */
    public boolean parseTxDataToPacket(byte[] data, int window) {
        if (data == null || data.length == 0 || window <= 0) return false;
        for (int off = 0; off < data.length; off += window) {
            int n = Math.min(window, data.length - off);
            byte[] part = new byte[n];
            System.arraycopy(data, off, part, 0, n);
            txPackets.add(part);
        }
        return true;
    }

    /** False when the chunk is refused; complete packets found so far go to the rx queue. */
    public abstract boolean parseRxDataToPacket(byte[] data);

    protected void addRxPacket(byte[] packet) {
        rxPackets.add(packet);
    }

    public int getTxPacketQueueSize() {
        return txPackets.size();
    }

    public byte[] getTxPacket() {
        return txPackets.peek();
    }

    public void removeTxPacket() {
        txPackets.poll();
    }

    public int getRxPacketQueueSize() {
        return rxPackets.size();
    }

    public byte[] getRxPacket() {
        return rxPackets.peek();
    }

    public void removeRxPacket() {
        rxPackets.poll();
    }
}
