/*
 * Subclass of MtkPkt that adds no behaviour; each of its four constructors hands its arguments
 * unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class BasicReplyPkt extends MtkPkt {

    protected BasicReplyPkt(byte[] bytes) {
        super(bytes);
    }

    protected BasicReplyPkt(String head) {
        super(head);
    }

    protected BasicReplyPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected BasicReplyPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }
}
