/*
 * Packet type with no PacketKey. Its four constructors, one written on a single line, forward
 * unchanged to MtkPkt, and getChildClasses returns classesOf applied only to this class.
 */
package com.valbelia.bluetooth.pkt.mtk;

@SuppressWarnings({"unchecked", "unused"})
public class PktB0 extends MtkPkt {

    protected PktB0(byte[] bytes) {
        super(bytes);
    }

    protected PktB0(String packet) {super(packet);}

    protected PktB0(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected PktB0(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(
                PktB0.class
        );
    }

}
