package com.valbelia.bluetooth.pkt.mtk;

/**
 * Reply of the watch, registered under RET,SET,45.
 */
@PacketKey(key = "RET,SET,45")
public class GroupLTwo extends MtkPkt {
    protected GroupLTwo(byte[] bytes) {
        super(bytes);
    }

    protected GroupLTwo(String text) {
        super(text);
    }

    protected GroupLTwo(byte[] bytes, String text) {
        super(bytes, text);
    }

    protected GroupLTwo(byte[] bytes, String text, String[] parts) {
        super(bytes, text, parts);
    }
}
