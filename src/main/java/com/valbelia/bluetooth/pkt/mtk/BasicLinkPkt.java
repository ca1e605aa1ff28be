/*
 * Subclass of MtkPkt that adds no behaviour; each of its four constructors passes its arguments
 * unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class BasicLinkPkt extends MtkPkt {
    protected BasicLinkPkt(byte[] bytes) {
        super(bytes);
    }

    protected BasicLinkPkt(String head) {
        super(head);
    }

    protected BasicLinkPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected BasicLinkPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }
}
