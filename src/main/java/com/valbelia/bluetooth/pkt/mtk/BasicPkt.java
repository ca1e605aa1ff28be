/*
 * Subclass of MtkPkt that adds no behaviour; each of its four constructors passes its arguments
 * straight to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class BasicPkt extends MtkPkt {

    protected BasicPkt(byte[] bytes) {
        super(bytes);
    }

    protected BasicPkt(String head) {
        super(head);
    }

    protected BasicPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected BasicPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

}
