/*
 * Packet type with no PacketKey. Its four constructors pass their arguments straight to MtkPkt,
 * and getChildClasses returns classesOf applied to this class alone.
 */
package com.valbelia.bluetooth.pkt.mtk;

@SuppressWarnings({"unused", "unchecked"})
public class PktB extends MtkPkt {

    protected PktB(byte[] bytes) {
        super(bytes);
    }

    protected PktB(String packet) {
        super(packet);
    }

    protected PktB(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected PktB(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(PktB.class);
    }

}
