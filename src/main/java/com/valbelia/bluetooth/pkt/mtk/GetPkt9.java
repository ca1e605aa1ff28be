/*
 * Packet type registered under the command key GET,9. Its four constructors hand bytes, text or
 * already-split parts unchanged to MtkPkt, and its child-class list names only itself.
 */
package com.valbelia.bluetooth.pkt.mtk;

@SuppressWarnings({"unchecked", "unused"})
@PacketKey(key = "GET,9")
public class GetPkt9 extends MtkPkt {

    protected GetPkt9(byte[] bytes) {
        super(bytes);
    }

    protected GetPkt9(String packet) {
        super(packet);
    }

    protected GetPkt9(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected GetPkt9(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(GetPkt9.class);
    }

}
