package com.valbelia.bluetooth.pkt.FunDo;

/**
 * Compatibility info (class 1): 20 asks, 21 answers with GPS chip, weather support, MTU and packet
 * length of the watch.
 */
public class CompatInfoPkt extends FunDoPkt {
    public static final int TYPE = 1;

    public CompatInfoPkt(byte[] raw) {
        super(raw);
    }

    public static FunDoPktBuilder builder() {
        return new FunDoPktBuilder().setType(TYPE);
    }

    @Override
    protected int[] getResponseCommands() {
        return isResponseCommand() ? null : new int[]{getCommand(), getCommand() + 1};
    }
}
