/*
 * Subclass of MtkPkt with no overrides of its own; each of its four constructors passes its
 * arguments unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class BasicConfigPkt extends MtkPkt {

    protected BasicConfigPkt(byte[] bytes) {
        super(bytes);
    }

    protected BasicConfigPkt(String head) {
        super(head);
    }

    protected BasicConfigPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected BasicConfigPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }
}
