/*
 * Subclass of MtkPkt with no overrides; each of its four constructors hands its arguments
 * unchanged to the MtkPkt constructor with the same parameters.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class BasicInfoPkt extends MtkPkt {
    protected BasicInfoPkt(byte[] bytes) {
        super(bytes);
    }

    protected BasicInfoPkt(String head) {
        super(head);
    }

    protected BasicInfoPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected BasicInfoPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }
}
