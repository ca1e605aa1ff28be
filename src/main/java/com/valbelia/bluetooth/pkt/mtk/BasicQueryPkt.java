/*
 * Subclass of MtkPkt with no overrides; each of its four constructors forwards its arguments
 * unchanged to the MtkPkt constructor with the same parameters.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class BasicQueryPkt extends MtkPkt {

    protected BasicQueryPkt(byte[] bytes) {
        super(bytes);
    }

    protected BasicQueryPkt(String head) {
        super(head);
    }

    protected BasicQueryPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected BasicQueryPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }
}
