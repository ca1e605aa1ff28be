/*
 * Packet type whose four constructors pass through to MtkPkt. Its child-class list names PktC2, a
 * different class, rather than itself.
 */
package com.valbelia.bluetooth.pkt.mtk;

@SuppressWarnings("unused")
public class PktB4 extends MtkPkt {

    protected PktB4(byte[] bytes) {
        super(bytes);
    }

    protected PktB4(String packet) {
        super(packet);
    }

    protected PktB4(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected PktB4(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(PktC2.class);
    }

}
