/*
 * Defines the packet family built with type 18 and tells the base class how its commands pair up
 * as request and response. getResponseCommands looks up the commands that may answer the packet's
 * own command. isResponseCommand reports whether the packet's command is itself one of the
 * answering commands. Both read static tables and keep no per-instance state.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class FunDoBasicPkt extends FunDoPkt {
    public static final int TYPE_18 = 18;

    public static final int SUB_1 = 0x01;
    public static final int SUB_2 = 0x02;
    public static final int SUB_3 = 0x03;
    public static final int SUB_4 = 0x04;
    public static final int SUB_5 = 0x05;
    public static final int SUB_6 = 0x06;
    public static final int SUB_7 = 0x07;
    public static final int SUB_8 = 0x08;
    public static final int SUB_9 = 0x09;
    public static final int SUB_10 = 0x0a;
    public static final int SUB_11 = 0x0b;

    /**
     * Keyed by a request command; each value lists the commands accepted as its response, starting
     * with the request command itself, so command 1 is answered by 1, 2 or 4.
     */
    private static final SparseArrayCompat<int[]> SUB_TYPE_MAP = new SparseArrayCompat<int[]>() {{
        put(SUB_1, new int[] { SUB_1, SUB_2, SUB_4});
        put(SUB_6, new int[] { SUB_6, SUB_7 });
        put(SUB_8, new int[] { SUB_8, SUB_9 });
        put(SUB_10, new int[] { SUB_10, SUB_11 });
    }};

    /**
     * Commands that are themselves responses; every entry maps to true.
     */
    private static final SparseArrayCompat<Boolean> SUPPORTED_TYPES = new SparseArrayCompat<Boolean>() {{
        put(SUB_2, true);
        put(SUB_4, true);
        put(SUB_7, true);
        put(SUB_9, true);
        put(SUB_11, true);
    }};

    public FunDoBasicPkt(byte[] raw) {
        super(raw);
    }

    protected FunDoBasicPkt(int targetType, int subType, boolean isReply, boolean needAck, boolean isFinal, @Nullable Integer appSequence, byte[] params, @Nullable Boolean isFixed, @Nullable Long timeout) {
        super(targetType, subType, isReply, needAck, isFinal, appSequence, params, isFixed, timeout);
    }

    public static FunDoPkt.FunDoPktBuilder builder() {
        return new FunDoPkt.FunDoPktBuilder().setType(TYPE_18);
    }

    @Override
    protected int[] getResponseCommands() {
        // Returns null for commands with no entry, such as 3 or 5.
        return SUB_TYPE_MAP.get(getCommand());
    }

    @Override
    protected boolean isResponseCommand() {
        return SUPPORTED_TYPES.get(getCommand(), false);
    }
}
