package com.valbelia.bluetooth.pkt.mtk;

/**
 * Reply of the watch, registered under RET,SET,48.
 */
@PacketKey(key = "RET,SET,48")
public class RelayTargetPkt extends MtkPkt {
    protected RelayTargetPkt(byte[] bytes) {
        super(bytes);
    }

    protected RelayTargetPkt(String text) {
        super(text);
    }

    protected RelayTargetPkt(byte[] bytes, String text) {
        super(bytes, text);
    }

    protected RelayTargetPkt(byte[] bytes, String text, String[] parts) {
        super(bytes, text, parts);
    }
}
