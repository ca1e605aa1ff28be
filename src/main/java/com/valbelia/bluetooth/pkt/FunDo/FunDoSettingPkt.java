/*
 * Defines the packet family built with type 3 and its request-to-response command pairs, with
 * commands running from 0x30 to 0x3b. getResponseCommands returns the commands accepted as an
 * answer to the packet's own command. isResponseCommand says whether the packet's command is
 * itself an answer. Both read static tables only.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class FunDoSettingPkt extends FunDoPkt {
    public static final int TYPE_3 = 3;

    public static final int SUB_48 = 0x30;
    public static final int SUB_49 = 0x31;
    public static final int SUB_50 = 0x32;
    public static final int SUB_51 = 0x33;
    public static final int SUB_52 = 0x34;
    public static final int SUB_53 = 0x35;
    public static final int SUB_54 = 0x36;
    public static final int SUB_55 = 0x37;
    public static final int SUB_56 = 0x38;
    public static final int SUB_57 = 0x39;
    public static final int SUB_58 = 0x3a;
    public static final int SUB_59 = 0x3b;

    /**
     * Keyed by request command; 0x31 is answered by 0x31 or 0x32, 0x33 by 0x33 or 0x34, 0x35 by
     * 0x35 or 0x36, and the other listed commands only by themselves.
     */
    private static final SparseArrayCompat<int[]> SUB_TYPE_MAP = new SparseArrayCompat<int[]>() {{
        put(SUB_48, new int[] { SUB_48, } );
        put(SUB_49, new int[] { SUB_49, SUB_50, } );
        put(SUB_51, new int[] { SUB_51, SUB_52 });
        put(SUB_53, new int[] { SUB_53, SUB_54 });
        put(SUB_55, new int[] { SUB_55, });
        put(SUB_57, new int[] { SUB_57, });
        put(SUB_59, new int[] { SUB_59, });
    }};

    /**
     * The three answering commands paired in the map above; any other command reads as false.
     */
    private static final SparseArrayCompat<Boolean> SUPPORTED_TYPES = new SparseArrayCompat<Boolean>() {{
        put(SUB_50, true);
        put(SUB_52, true);
        put(SUB_54, true);
    }};

    public FunDoSettingPkt(byte[] raw) {
        super(raw);
    }

    protected FunDoSettingPkt(int targetType, int subType, boolean isReply, boolean needAck, boolean isFinal, @Nullable Integer appSequence, byte[] params, @Nullable Boolean isFixed, @Nullable Long timeout) {
        super(targetType, subType, isReply, needAck, isFinal, appSequence, params, isFixed, timeout);
    }

    public static FunDoPkt.FunDoPktBuilder builder() {
        return new FunDoPkt.FunDoPktBuilder().setType(TYPE_3);
    }

    @Override
    protected int[] getResponseCommands() {
        // Null for commands with no entry, such as 0x38 or 0x3a.
        return SUB_TYPE_MAP.get(getCommand());
    }

    @Override
    protected boolean isResponseCommand() {
        return SUPPORTED_TYPES.get(getCommand(), false);
    }
}
