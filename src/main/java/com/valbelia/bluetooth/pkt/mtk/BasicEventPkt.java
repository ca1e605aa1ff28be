/*
 * Subclass of MtkPkt with no overrides; each of its four constructors passes its arguments
 * unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class BasicEventPkt extends MtkPkt {
    protected BasicEventPkt(byte[] bytes) {
        super(bytes);
    }

    protected BasicEventPkt(String head) {
        super(head);
    }

    protected BasicEventPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected BasicEventPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }
}
