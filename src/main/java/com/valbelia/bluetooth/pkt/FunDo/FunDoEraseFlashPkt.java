package com.valbelia.bluetooth.pkt.FunDo;

/**
 * Erases the firmware area in bootloader mode (class 1, id 241; answered by 242).
 */
public class FunDoEraseFlashPkt extends FunDoPkt {
    public static final int TYPE = 1;

    public FunDoEraseFlashPkt(byte[] raw) {
        super(raw);
    }

    public static FunDoPktBuilder builder() {
        return new FunDoPktBuilder().setType(TYPE);
    }
}
