/*
 * A packet type with no behaviour beyond MtkPkt; the factory builds it for text whose leading
 * fields are RET, SET and 24.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class MtkDefaultPkt extends MtkPkt {
    protected MtkDefaultPkt(byte[] raw) {
        super(raw);
    }

    protected MtkDefaultPkt(String s) {
        super(s);
    }

    protected MtkDefaultPkt(byte[] data, String s) {
        super(data, s);
    }

    protected MtkDefaultPkt(byte[] data, String s, String[] parts) {
        super(data, s, parts);
    }
}
