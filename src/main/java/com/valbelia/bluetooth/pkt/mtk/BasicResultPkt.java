/*
 * Subclass of MtkPkt with no overrides of its own; each of its four constructors passes its
 * arguments unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class BasicResultPkt extends MtkPkt {

    protected BasicResultPkt(byte[] bytes) {
        super(bytes);
    }

    protected BasicResultPkt(String head) {
        super(head);
    }

    protected BasicResultPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected BasicResultPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }
}
