package com.valbelia.bluetooth.pkt.mtk;

/**
 * Reply of the watch, registered under RET,SET,46.
 */
@PacketKey(key = "RET,SET,46")
public class GroupMTwo extends MtkPkt {
    protected GroupMTwo(byte[] bytes) {
        super(bytes);
    }

    protected GroupMTwo(String text) {
        super(text);
    }

    protected GroupMTwo(byte[] bytes, String text) {
        super(bytes, text);
    }

    protected GroupMTwo(byte[] bytes, String text, String[] parts) {
        super(bytes, text, parts);
    }
}
