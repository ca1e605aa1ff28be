/*
 * Packet type registered under the command key GETNEW,1. Its four constructors hand bytes, text or
 * already-split parts unchanged to the matching MtkPkt constructor, and its child-class list names
 * only itself.
 */
package com.valbelia.bluetooth.pkt.mtk;

@SuppressWarnings({"unused", "unchecked"})
@PacketKey(key = "GETNEW,1")
public class GetNewPkt1 extends MtkPkt {

    protected GetNewPkt1(byte[] bytes) {
        super(bytes);
    }

    protected GetNewPkt1(String packet) {
        super(packet);
    }

    protected GetNewPkt1(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected GetNewPkt1(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(GetNewPkt1.class);
    }

}
