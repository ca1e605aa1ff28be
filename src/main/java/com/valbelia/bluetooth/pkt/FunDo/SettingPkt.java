package com.valbelia.bluetooth.pkt.FunDo;

/**
 * Settings (class 2), e.g. 32 set time, 33 and 70 alarm clocks in the 5-byte and 28-byte item
 * formats, 0x38 the watch asking for weather.
 */
public class SettingPkt extends FunDoPkt {
    public static final int TYPE = 2;

    public SettingPkt(byte[] raw) {
        super(raw);
    }

    public static FunDoPktBuilder builder() {
        return new FunDoPktBuilder().setType(TYPE);
    }
}
