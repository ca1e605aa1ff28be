package com.valbelia.bluetooth.pkt.mtk;

/**
 * Reply of the watch, registered under RET,SET,23.
 */
@PacketKey(key = "RET,SET,23")
public class PlainPktZ1 extends MtkPkt {
    protected PlainPktZ1(byte[] bytes) {
        super(bytes);
    }

    protected PlainPktZ1(String text) {
        super(text);
    }

    protected PlainPktZ1(byte[] bytes, String text) {
        super(bytes, text);
    }

    protected PlainPktZ1(byte[] bytes, String text, String[] parts) {
        super(bytes, text, parts);
    }
}
