/*
 * Subclass of MtkPkt that adds no behaviour; each of its four constructors hands its arguments
 * unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class BasicBindPkt extends MtkPkt {
    protected BasicBindPkt(byte[] bytes) {
        super(bytes);
    }

    protected BasicBindPkt(String head) {
        super(head);
    }

    protected BasicBindPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected BasicBindPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }
}
