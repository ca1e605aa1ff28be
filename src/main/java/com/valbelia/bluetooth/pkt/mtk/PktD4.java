/*
 * Packet type whose four constructors pass through to MtkPkt. Its child-class list names PktD2, a
 * different class, rather than itself.
 */
package com.valbelia.bluetooth.pkt.mtk;

@SuppressWarnings("unused")
public class PktD4 extends MtkPkt {

    protected PktD4(byte[] bytes) {
        super(bytes);
    }

    protected PktD4(String packet) {
        super(packet);
    }

    protected PktD4(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected PktD4(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(PktD2.class);
    }

}
