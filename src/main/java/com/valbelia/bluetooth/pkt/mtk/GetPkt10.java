/*
 * Packet type registered under the command key GET,10. Its four constructors hand bytes, text or
 * already-split parts unchanged to MtkPkt, and its child-class list names only itself.
 */
package com.valbelia.bluetooth.pkt.mtk;

@SuppressWarnings({"unchecked", "unused"})
@PacketKey(key = "GET,10")
public class GetPkt10 extends MtkPkt {

    protected GetPkt10(byte[] bytes) {
        super(bytes);
    }

    protected GetPkt10(String packet) {
        super(packet);
    }

    protected GetPkt10(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected GetPkt10(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(GetPkt10.class);
    }

}
