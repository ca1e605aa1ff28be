package com.valbelia.bluetooth.pkt.mtk;

/**
 * Reply of the watch, registered under RET,SET,47.
 */
@PacketKey(key = "RET,SET,47")
public class GroupNTwo extends MtkPkt {
    protected GroupNTwo(byte[] bytes) {
        super(bytes);
    }

    protected GroupNTwo(String text) {
        super(text);
    }

    protected GroupNTwo(byte[] bytes, String text) {
        super(bytes, text);
    }

    protected GroupNTwo(byte[] bytes, String text, String[] parts) {
        super(bytes, text, parts);
    }
}
