package com.valbelia.bluetooth.pkt.FunDo;

/**
 * Control commands (class 5). A reply with the request's command means "not supported", the data
 * reply carries the request's command plus one.
 */
public class ControlPkt extends FunDoPkt {
    public static final int TYPE = 5;

    public ControlPkt(byte[] raw) {
        super(raw);
    }

    public static FunDoPktBuilder builder() {
        return new FunDoPktBuilder().setType(TYPE);
    }

    public static FunDoPktBuilder newPkt() {
        return builder();
    }

    @Override
    protected int[] getResponseCommands() {
        return isResponseCommand() ? null : new int[]{getCommand(), getCommand() + 1};
    }
}
