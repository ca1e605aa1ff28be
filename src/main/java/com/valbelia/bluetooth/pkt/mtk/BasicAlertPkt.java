/*
 * Subclass of MtkPkt with no overrides; each of its four constructors forwards its arguments
 * unchanged to the MtkPkt constructor with the same parameters.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class BasicAlertPkt extends MtkPkt {

    protected BasicAlertPkt(byte[] bytes) {
        super(bytes);
    }

    protected BasicAlertPkt(String head) {
        super(head);
    }

    protected BasicAlertPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected BasicAlertPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }
}
