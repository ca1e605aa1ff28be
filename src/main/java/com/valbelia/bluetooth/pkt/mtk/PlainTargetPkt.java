package com.valbelia.bluetooth.pkt.mtk;

/**
 * Reply of the watch, registered under RET,SET,52.
 */
@PacketKey(key = "RET,SET,52")
public class PlainTargetPkt extends MtkPkt {
    protected PlainTargetPkt(byte[] bytes) {
        super(bytes);
    }

    protected PlainTargetPkt(String text) {
        super(text);
    }

    protected PlainTargetPkt(byte[] bytes, String text) {
        super(bytes, text);
    }

    protected PlainTargetPkt(byte[] bytes, String text, String[] parts) {
        super(bytes, text, parts);
    }
}
