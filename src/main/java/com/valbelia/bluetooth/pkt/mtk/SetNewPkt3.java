/*
 * Packet type registered under the command key SETNEW,3. Its four constructors pass their
 * arguments unchanged to MtkPkt, and getChildClasses returns classesOf applied to this class
 * alone.
 */
package com.valbelia.bluetooth.pkt.mtk;

@PacketKey(key = "SETNEW,3")
@SuppressWarnings({"unused", "unchecked"})
public class SetNewPkt3 extends MtkPkt {

    protected SetNewPkt3(byte[] bytes) {
        super(bytes);
    }

    protected SetNewPkt3(String packet) {
        super(packet);
    }

    protected SetNewPkt3(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected SetNewPkt3(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(SetNewPkt3.class);
    }

}
