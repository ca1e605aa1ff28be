/*
 * Subclass of MtkPkt that adds no behaviour; each of its four constructors forwards its arguments
 * unchanged to the MtkPkt constructor with the same parameters.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class BasicDataPkt extends MtkPkt {
    protected BasicDataPkt(byte[] bytes) {
        super(bytes);
    }

    protected BasicDataPkt(String head) {
        super(head);
    }

    protected BasicDataPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected BasicDataPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }
}
