/*
 * Packet type registered under the command key GET,0. Its four constructors hand bytes, text or
 * already-split parts unchanged to MtkPkt, and its child-class list names only itself.
 */
package com.valbelia.bluetooth.pkt.mtk;

@SuppressWarnings({"unchecked", "unused"})
@PacketKey(key = "GET,0")
public class GetPkt0 extends MtkPkt {

    protected GetPkt0(byte[] bytes) {
        super(bytes);
    }

    protected GetPkt0(String packet) {
        super(packet);
    }

    protected GetPkt0(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected GetPkt0(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(GetPkt0.class);
    }

}
