package com.valbelia.bluetooth.pkt.FunDo;

/**
 * Asks the watch to restart into its bootloader (class 0xF0, id 16).
 */
public class FunDoMarkDfuPkt extends FunDoPkt {
    public static final int TYPE = 0xF0;

    public FunDoMarkDfuPkt(byte[] raw) {
        super(raw);
    }

    public static FunDoPktBuilder builder() {
        return new FunDoPktBuilder().setType(TYPE);
    }
}
