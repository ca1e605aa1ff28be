/*
 * Packet type with no PacketKey. Its four constructors forward unchanged to MtkPkt, and
 * getChildClasses returns classesOf applied only to this class.
 */
package com.valbelia.bluetooth.pkt.mtk;

@SuppressWarnings({"unused", "unchecked"})
public class PktD0 extends MtkPkt {

    protected PktD0(byte[] bytes) {
        super(bytes);
    }

    protected PktD0(String packet) {
        super(packet);
    }

    protected PktD0(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected PktD0(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(PktD0.class);
    }

}
