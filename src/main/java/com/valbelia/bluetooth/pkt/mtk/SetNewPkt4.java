/*
 * Packet type registered under the command key SETNEW,4. Its four constructors pass their
 * arguments unchanged to MtkPkt, and getChildClasses returns classesOf applied to this class
 * alone.
 */
package com.valbelia.bluetooth.pkt.mtk;

@PacketKey(key = "SETNEW,4")
@SuppressWarnings({"unused", "unchecked"})
public class SetNewPkt4 extends MtkPkt {

    protected SetNewPkt4(byte[] bytes) {
        super(bytes);
    }

    protected SetNewPkt4(String packet) {
        super(packet);
    }

    protected SetNewPkt4(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected SetNewPkt4(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(SetNewPkt4.class);
    }

}
