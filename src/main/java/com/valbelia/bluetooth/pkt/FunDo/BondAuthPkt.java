package com.valbelia.bluetooth.pkt.FunDo;

/**
 * Bond authentication (class 0xFE): 85 asks, 86 answers with 1 (accepted) or 0.
 */
public class BondAuthPkt extends FunDoPkt {
    public static final int TYPE = 0xFE;

    public BondAuthPkt(byte[] raw) {
        super(raw);
    }

    public static FunDoPktBuilder builder() {
        return new FunDoPktBuilder().setType(TYPE);
    }

    @Override
    protected int[] getResponseCommands() {
        return new int[]{86};
    }
}
