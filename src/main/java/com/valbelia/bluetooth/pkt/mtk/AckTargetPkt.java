/*
 * Declares an MtkPkt subclass carrying the key RET,SET,61 with no behaviour of its own; its four
 * constructors pass their arguments straight to MtkPkt.
 */
package com.valbelia.bluetooth.pkt.mtk;

/**
 * Reply of the watch, registered under RET,SET,61.
 */
@PacketKey(key = "RET,SET,61")
public class AckTargetPkt extends MtkPkt {
    protected AckTargetPkt(byte[] bytes) {
        super(bytes);
    }

    protected AckTargetPkt(String text) {
        super(text);
    }

    protected AckTargetPkt(byte[] bytes, String text) {
        super(bytes, text);
    }

    protected AckTargetPkt(byte[] bytes, String text, String[] parts) {
        super(bytes, text, parts);
    }
}
