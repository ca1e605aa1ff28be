/*
 * Packet type whose four constructors pass through to MtkPkt. Its child-class list names PktF2, a
 * different class, rather than itself.
 */
package com.valbelia.bluetooth.pkt.mtk;

@SuppressWarnings("unused")
public class PktF4 extends MtkPkt {

    protected PktF4(byte[] bytes) {
        super(bytes);
    }

    protected PktF4(String packet) {
        super(packet);
    }

    protected PktF4(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected PktF4(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(PktF2.class);
    }

}
