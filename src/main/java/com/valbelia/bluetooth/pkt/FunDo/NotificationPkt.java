package com.valbelia.bluetooth.pkt.FunDo;

/**
 * Phone notifications pushed to the watch (class 4): 96 short text, 103 long message.
 */
public class NotificationPkt extends FunDoPkt {
    public static final int TYPE = 4;

    public NotificationPkt(byte[] raw) {
        super(raw);
    }

    public static FunDoPktBuilder builder() {
        return new FunDoPktBuilder().setType(TYPE);
    }
}
