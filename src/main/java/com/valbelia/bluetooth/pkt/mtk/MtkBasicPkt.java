/*
 * A packet type with no behaviour beyond MtkPkt; the factory builds it for text whose leading
 * fields are RET, GET and 30.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class MtkBasicPkt extends MtkPkt {
    protected MtkBasicPkt(byte[] raw) {
        super(raw);
    }

    protected MtkBasicPkt(String s) {
        super(s);
    }

    protected MtkBasicPkt(byte[] data, String s) {
        super(data, s);
    }

    protected MtkBasicPkt(byte[] data, String s, String[] parts) {
        super(data, s, parts);
    }
}
