/*
 * Subclass of MtkPkt that adds no behaviour of its own; each of its four constructors passes its
 * arguments unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class BasicAckPkt extends MtkPkt {
    protected BasicAckPkt(byte[] bytes) {
        super(bytes);
    }

    protected BasicAckPkt(String head) {
        super(head);
    }

    protected BasicAckPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected BasicAckPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

}
