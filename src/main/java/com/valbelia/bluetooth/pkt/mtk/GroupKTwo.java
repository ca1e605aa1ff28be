package com.valbelia.bluetooth.pkt.mtk;

/**
 * Reply of the watch, registered under RET,SET,44.
 */
@PacketKey(key = "RET,SET,44")
public class GroupKTwo extends MtkPkt {
    protected GroupKTwo(byte[] bytes) {
        super(bytes);
    }

    protected GroupKTwo(String text) {
        super(text);
    }

    protected GroupKTwo(byte[] bytes, String text) {
        super(bytes, text);
    }

    protected GroupKTwo(byte[] bytes, String text, String[] parts) {
        super(bytes, text, parts);
    }
}
