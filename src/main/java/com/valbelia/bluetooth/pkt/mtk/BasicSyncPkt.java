/*
 * Subclass of MtkPkt with no overrides; each of its four constructors passes its arguments
 * unchanged to the MtkPkt constructor with the same parameters.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class BasicSyncPkt extends MtkPkt {
    protected BasicSyncPkt(byte[] bytes) {
        super(bytes);
    }

    protected BasicSyncPkt(String head) {
        super(head);
    }

    protected BasicSyncPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected BasicSyncPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }
}
