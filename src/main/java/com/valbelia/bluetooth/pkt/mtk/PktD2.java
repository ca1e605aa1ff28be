/*
 * Packet type with no key and no overrides. Each of its four constructors hands its arguments
 * directly to the MtkPkt constructor of the same shape.
 */
package com.valbelia.bluetooth.pkt.mtk;

@SuppressWarnings("unused")
public class PktD2 extends MtkPkt {

    protected PktD2(byte[] bytes) {
        super(bytes);
    }

    protected PktD2(String packet) {
        super(packet);
    }

    protected PktD2(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected PktD2(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

}
