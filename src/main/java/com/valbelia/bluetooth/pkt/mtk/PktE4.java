/*
 * Packet type whose four constructors pass through to MtkPkt. Its child-class list names PktE2, a
 * different class, rather than itself.
 */
package com.valbelia.bluetooth.pkt.mtk;

@SuppressWarnings("unused")
public class PktE4 extends MtkPkt {

    protected PktE4(byte[] bytes) {
        super(bytes);
    }

    protected PktE4(String packet) {
        super(packet);
    }

    protected PktE4(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected PktE4(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(PktE2.class);
    }

}
