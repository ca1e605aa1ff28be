/*
 * Packet type with no key and no overrides. Each of its four constructors hands its arguments
 * directly to the MtkPkt constructor of the same shape.
 */
package com.valbelia.bluetooth.pkt.mtk;

@SuppressWarnings("unused")
public class PktB1 extends MtkPkt {

    protected PktB1(byte[] bytes) {
        super(bytes);
    }

    protected PktB1(String packet) {
        super(packet);
    }

    protected PktB1(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected PktB1(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

}
