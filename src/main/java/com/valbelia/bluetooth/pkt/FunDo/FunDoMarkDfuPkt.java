package com.valbelia.bluetooth.pkt.FunDo;

/**
 * Asks the watch to restart into its bootloader (class 1, id 16; answered by 17).
 */
public class FunDoMarkDfuPkt extends FunDoPkt {
    public static final int TYPE = 1;

    public FunDoMarkDfuPkt(byte[] raw) {
        super(raw);
    }

    public static FunDoPktBuilder builder() {
        return new FunDoPktBuilder().setType(TYPE);
    }
}
