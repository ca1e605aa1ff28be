package com.valbelia.bluetooth.pkt.FunDo;

/**
 * Device information (class 1): 0x12 asks for the firmware info, answered by 0x13.
 */
public class DeviceInfoPkt extends FunDoPkt {
    public static final int TYPE = 1;

    public DeviceInfoPkt(byte[] raw) {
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
