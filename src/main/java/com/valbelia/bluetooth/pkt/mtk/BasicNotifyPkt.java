/*
 * Subclass of MtkPkt with no overrides; each of its four constructors forwards its arguments
 * unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class BasicNotifyPkt extends MtkPkt {
    protected BasicNotifyPkt(byte[] bytes) {
        super(bytes);
    }

    protected BasicNotifyPkt(String head) {
        super(head);
    }

    protected BasicNotifyPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected BasicNotifyPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }
}
