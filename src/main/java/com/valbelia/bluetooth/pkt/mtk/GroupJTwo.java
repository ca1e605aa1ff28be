/*
 * Declares an MtkPkt subclass carrying the key RET,SET,43 with no behaviour of its own; its four
 * constructors pass their arguments straight to MtkPkt.
 */
package com.valbelia.bluetooth.pkt.mtk;

/**
 * Reply of the watch, registered under RET,SET,43.
 */
@PacketKey(key = "RET,SET,43")
public class GroupJTwo extends MtkPkt {
    protected GroupJTwo(byte[] bytes) {
        super(bytes);
    }

    protected GroupJTwo(String text) {
        super(text);
    }

    protected GroupJTwo(byte[] bytes, String text) {
        super(bytes, text);
    }

    protected GroupJTwo(byte[] bytes, String text, String[] parts) {
        super(bytes, text, parts);
    }
}
