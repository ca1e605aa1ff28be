/*
 * Packet type whose four constructors pass through to MtkPkt unchanged. Its getChildClasses
 * returns classesOf applied to this class alone.
 */
package com.valbelia.bluetooth.pkt.mtk;

@SuppressWarnings("unused")
public class PktC4 extends MtkPkt {

    protected PktC4(byte[] bytes) {
        super(bytes);
    }

    protected PktC4(String packet) {
        super(packet);
    }

    protected PktC4(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected PktC4(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(PktC4.class);
    }

}
