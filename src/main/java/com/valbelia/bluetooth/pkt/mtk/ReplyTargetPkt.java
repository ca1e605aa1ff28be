package com.valbelia.bluetooth.pkt.mtk;

/**
 * Reply of the watch, registered under RET,SET,62.
 */
@PacketKey(key = "RET,SET,62")
public class ReplyTargetPkt extends MtkPkt {
    protected ReplyTargetPkt(byte[] bytes) {
        super(bytes);
    }

    protected ReplyTargetPkt(String text) {
        super(text);
    }

    protected ReplyTargetPkt(byte[] bytes, String text) {
        super(bytes, text);
    }

    protected ReplyTargetPkt(byte[] bytes, String text, String[] parts) {
        super(bytes, text, parts);
    }
}
