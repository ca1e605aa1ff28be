/*
 * Packet type with no key and no overrides. Each of its four constructors hands its arguments
 * directly to the MtkPkt constructor of the same shape.
 */
package com.valbelia.bluetooth.pkt.mtk;

@SuppressWarnings("unused")
public class PktD1 extends MtkPkt {

    protected PktD1(byte[] bytes) {
        super(bytes);
    }

    protected PktD1(String packet) {
        super(packet);
    }

    protected PktD1(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected PktD1(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

}
