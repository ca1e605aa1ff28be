package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

/**
 * Alarm configuration (class 2, ids 1 to 3): 1 sets an alarm, 2 is the data reply (1 back means
 * unsupported), 3 is written without a reply.
 */
public class ConfigPkt extends FunDoPkt {
    public static final int TYPE = 2;

    public ConfigPkt(byte[] raw) {
        super(raw);
    }

    public static FunDoPktBuilder builder() {
        return new FunDoPktBuilder().setType(TYPE);
    }

    /**
     * Payload: op, index, param0 (int32), period tag, param2 (uint32), mode (uint32), param4
     * (uint24), all big endian; a null field is sent as 0.
     */
    public static FunDoPktBuilder of(int op, int index, @Nullable Long param0, @Nullable Integer periodtag,
                                     @Nullable Integer param2, @Nullable Long mode, @Nullable Long param4) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(op);
        out.write(index);
        writeBE(out, param0 == null ? 0 : param0, 4);
        out.write(periodtag == null ? 0 : periodtag);
        writeBE(out, param2 == null ? 0 : param2, 4);
        writeBE(out, mode == null ? 0 : mode, 4);
        writeBE(out, param4 == null ? 0 : param4, 3);
        return builder().setCmdId(1).setPayload(out.toByteArray());
    }

    private static void writeBE(ByteArrayOutputStream out, long v, int n) {
        for (int i = n - 1; i >= 0; i--) {
            out.write((int) (v >> (8 * i)) & 0xff);
        }
    }

    @Override
    protected int[] getResponseCommands() {
        return getCommand() == 1 ? new int[]{1, 2} : null;
    }

    @Override
    public synchronized boolean hasChildClasses() {
        return getCommand() == 1 && !isResponseCommand();
    }
}
