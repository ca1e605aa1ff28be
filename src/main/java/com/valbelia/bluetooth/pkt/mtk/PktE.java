/*
 * Packet type with no PacketKey. Its four constructors forward unchanged to MtkPkt, and
 * getChildClasses returns classesOf applied only to this class.
 */
package com.valbelia.bluetooth.pkt.mtk;

@SuppressWarnings({"unused", "unchecked"})
public class PktE extends MtkPkt {

    protected PktE(byte[] bytes) {
        super(bytes);
    }

    protected PktE(String packet) {
        super(packet);
    }

    protected PktE(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected PktE(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(PktE.class);
    }

}
