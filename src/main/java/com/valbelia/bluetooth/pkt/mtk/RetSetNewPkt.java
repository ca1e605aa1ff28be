/*
 * Subclass of MtkPkt annotated with PacketKey key "RET,SETNEW,11"; it has no overrides, and each
 * of its four constructors forwards its arguments unchanged to MtkPkt.
 */
package com.valbelia.bluetooth.pkt.mtk;

@PacketKey(key = "RET,SETNEW,11")
public class RetSetNewPkt extends MtkPkt {
    protected RetSetNewPkt(byte[] bytes) {
        super(bytes);
    }

    protected RetSetNewPkt(String head) {
        super(head);
    }

    protected RetSetNewPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected RetSetNewPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }
}
