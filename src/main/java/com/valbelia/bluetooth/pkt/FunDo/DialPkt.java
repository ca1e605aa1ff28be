package com.valbelia.bluetooth.pkt.FunDo;

/**
 * Custom watch face commands (class 0x0C). Requests use odd commands; the data reply is the
 * request's command plus one, the request's own command back means "not supported".
 */
public class DialPkt extends FunDoPkt {
    public static final int TYPE = 0x0C;

    public static final int GET_STATUS = 0x01;
    public static final int GET_DIAL_ID_LIST = 0x03;
    public static final int GET_COMPAT_INFO = 0x05;
    public static final int GET_BACKGROUND_COMPAT_INFO = 0x07;
    public static final int SWITCH_TO = 0x09;
    public static final int DELETE_DIAL = 0x0B;
    public static final int DELETE_BACKGROUND = 0x0D;
    public static final int REQUIRE_PUSH_DIAL = 0x0F;
    public static final int REQUIRE_PUSH_FACE = 0x11;
    public static final int REQUIRE_PUSH_BACKGROUND = 0x13;
    public static final int CANCEL_PUSH = 0x15;

    public DialPkt(byte[] raw) {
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
