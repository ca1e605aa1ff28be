package com.valbelia.bluetooth.pkt.FunDo;

/**
 * FF00 handshake (class 0xFF): id 0 sends key seed and token, id 1 answers with the session
 * parameters (id 0 back means unsupported); id 85 acknowledges the handshake in DFU mode.
 */
public class HandshakeReqPkt extends FunDoPkt {
    public static final int TYPE = 0xFF;

    public HandshakeReqPkt(byte[] raw) {
        super(raw);
    }

    public static FunDoPktBuilder builder() {
        return new FunDoPktBuilder().setType(TYPE);
    }

    @Override
    protected int[] getResponseCommands() {
        return getCommand() == 0 ? new int[]{0, 1} : null;
    }
}
