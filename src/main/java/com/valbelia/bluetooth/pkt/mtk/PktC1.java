/*
 * Packet type with no key and no overrides. Each of its four constructors hands its arguments
 * directly to the MtkPkt constructor of the same shape.
 */
package com.valbelia.bluetooth.pkt.mtk;

@SuppressWarnings("unused")
public class PktC1 extends MtkPkt {

    protected PktC1(byte[] bytes) {
        super(bytes);
    }

    protected PktC1(String packet) {
        super(packet);
    }

    protected PktC1(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected PktC1(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

}
