package com.valbelia.bluetooth.pkt.FunDo;

/**
 * Pair request of the watch (class 0xFD): id 1 from the watch, id 2 the phone's answer.
 */
public class PairRequestPkt extends FunDoPkt {
    public static final int TYPE = 0xFD;

    public PairRequestPkt(byte[] raw) {
        super(raw);
    }

    public static FunDoPktBuilder builder() {
        return new FunDoPktBuilder().setType(TYPE);
    }
}
