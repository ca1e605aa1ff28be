/*
 * Subclass of MtkPkt that adds no behaviour; each of its four constructors forwards its arguments
 * unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class BasicStatusPkt extends MtkPkt {
    protected BasicStatusPkt(byte[] bytes) {
        super(bytes);
    }

    protected BasicStatusPkt(String head) {
        super(head);
    }

    protected BasicStatusPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected BasicStatusPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }
}
