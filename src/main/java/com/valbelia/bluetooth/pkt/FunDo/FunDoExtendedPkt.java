/*
 * Implements the packet family built with type 10. For commands 160 and 166, matching a response
 * to a request depends on both the command and a sub type taken from the first parameter byte.
 * isFunDoResponse resolves the accepted answering commands through a two-level table: first by the
 * combined command and sub type, then by the command alone, with a special case for packets of
 * type 17. setupAck, timeoutForCommand and isResponseCommand override base-class hooks for
 * individual commands.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class FunDoExtendedPkt extends FunDoPkt {
    /**
     * TYPE_10_A and TYPE_10_B share the value 10, the same type that builder sets; TYPE_182_B
     * likewise equals TYPE_182.
     */
    public static final int TYPE_10_A = 10;
    public static final int TYPE_10_B = 10;
    public static final int TYPE_160 = 160;
    public static final int TYPE_161 = 161;
    public static final int TYPE_162 = 162;
    public static final int TYPE_163 = 163;
    public static final int TYPE_164 = 164;
    public static final int TYPE_165 = 165;
    public static final int TYPE_166 = 166;
    public static final int TYPE_167 = 167;
    public static final int TYPE_168 = 168;
    public static final int TYPE_169 = 169;
    public static final int TYPE_170 = 170;
    public static final int TYPE_171 = 171;
    public static final int TYPE_172 = 172;
    public static final int TYPE_177 = 177;
    public static final int TYPE_178 = 178;
    public static final int TYPE_189 = 189;

    public static final int TYPE_179 = 179;
    public static final int TYPE_180 = 180;
    public static final int TYPE_181 = 181;
    public static final int TYPE_182 = 182;

    //0xae, 0xaf
    public static final int TYPE_174 = 174;
    public static final int TYPE_175 = 175;
    public static final int TYPE_173 = 173;

    public static final int TYPE_187 = 187;

    public static final int TYPE_191 = 191;

    //0xbe
    public static final int TYPE_190 = 190;

    public static final int TYPE_183 = 183;
    
    public static final int TYPE_186 = 186;
    public static final int TYPE_182_B = 182;

    public static final int SUB_0 = 0x00;
    public static final int SUB_1 = 0x01;
    public static final int SUB_2 = 0x02;
    public static final int SUB_3 = 0x03;
    public static final int SUB_4 = 0x04;
    public static final int SUB_5 = 0x05;
    public static final int SUB_6 = 0x06;
    public static final int SUB_7 = 0x07;
    public static final int SUB_8 = 0x08;
    public static final int SUB_10 = 0x0a;
    /**
     * Sentinel returned by getSubType when no sub type applies; at -65536 it can never equal a
     * byte value masked to 0..255. NO_VALUE has the same value.
     */
    public static final int NO_SUB_TYPE = -1 << 16;
    public static final int NO_VALUE = -1 << 16;
    public static final int VALUE_1 = 0x01;
    public static final int VALUE_2 = 0x02;
    public static final int VALUE_3 = 0x03;
    public static final int VALUE_4 = 0x04;
    public static final int VALUE_5 = 0x05;

    // Keyed by command, or by (command << 8) | sub type; lists the commands accepted as a response
    private static final SparseArrayCompat<int[]> SUB_TYPE_MAP = new SparseArrayCompat<int[]>() {{
        put(TYPE_160, new int[] {
                TYPE_160,
                TYPE_161,
                TYPE_162,
                TYPE_164,
                TYPE_163,
                TYPE_165,
                TYPE_182,
                TYPE_183,
                TYPE_173,
                TYPE_186,
                TYPE_173,
                TYPE_174,
                TYPE_175,
                TYPE_187,
                TYPE_191,
        });

        // Composite keys cannot collide with plain command keys: every command here is below 256,
        // while 160 << 8 is 40960, so sub type 4 gives key 40964.
        put( (TYPE_160 << 8) | SUB_0, new int[] { TYPE_160 });
        put( (TYPE_160 << 8) | SUB_1, new int[] { TYPE_160, TYPE_162 });
        put( (TYPE_160 << 8) | SUB_2, new int[] { TYPE_160, TYPE_164 });
        put( (TYPE_160 << 8) | SUB_3, new int[] { TYPE_160, TYPE_163 });
        put( (TYPE_160 << 8) | SUB_4, new int[] { TYPE_160, TYPE_165, TYPE_182, TYPE_183, TYPE_186 });
        put( (TYPE_160 << 8) | SUB_5, new int[] { TYPE_160, TYPE_173 });
        put( (TYPE_160 << 8) | SUB_7, new int[] { TYPE_160, TYPE_174, TYPE_175 });
        put( (TYPE_160 << 8) | SUB_8, new int[] { TYPE_160, TYPE_187 });
        put( (TYPE_160 << 8) | SUB_10, new int[] { TYPE_160, TYPE_191 });

        put(TYPE_166, new int[] {
                TYPE_166,
                TYPE_167,
                TYPE_168,
                TYPE_169,
                TYPE_170,
                TYPE_171,
                TYPE_172,
                TYPE_177,
                TYPE_178,
                TYPE_189,
        });

        // Command 166 follows the same scheme; sub types with no entry, such as 4, fall back to
        // the full list under key 166.
        put( (TYPE_166 << 8) | SUB_1, new int[] { TYPE_166, TYPE_168 });
        put( (TYPE_166 << 8) | SUB_2, new int[] { TYPE_166, TYPE_169, TYPE_171 });
        put( (TYPE_166 << 8) | SUB_3, new int[] { TYPE_166, TYPE_170, TYPE_172 });
        put( (TYPE_166 << 8) | SUB_5, new int[] { TYPE_166, TYPE_177, TYPE_178 });
        put( (TYPE_166 << 8) | SUB_10, new int[] { TYPE_166, TYPE_189 });

        // Each of these commands is answered only by the same command.
        put(TYPE_179, new int[] { TYPE_179, });
        put(TYPE_181, new int[] { TYPE_181, });
        put(TYPE_190, new int[] { TYPE_190, });
    }};

    /**
     * Commands marked as responses in their own right; any command absent here reads as false in
     * isResponseCommand.
     */
    private static final SparseArrayCompat<Boolean> SUPPORTED_TYPES = new SparseArrayCompat<Boolean>() {{
        put(TYPE_161, true);
        put(TYPE_162, true);
        put(TYPE_163, true);
        put(TYPE_164, true);
        put(TYPE_165, true);
        put(TYPE_167, true);
        put(TYPE_168, true);
        put(TYPE_169, true);
        put(TYPE_170, true);
        put(TYPE_171, true);
        put(TYPE_172, true);
        put(TYPE_177, true);
        put(TYPE_178, true);
        put(TYPE_189, true);

        put(TYPE_174, true);
        put(TYPE_175, true);
        put(TYPE_173, true);

        put(TYPE_183, true);
        put(TYPE_186, true);
        put(TYPE_191, true);
    }};

    public FunDoExtendedPkt(byte[] raw) {
        super(raw);
    }

    @Override
    protected void setupAck(Boolean set) {
        // These commands never wait for a response packet
        switch (getCommand()) {
            case TYPE_179:
            case TYPE_181:
                needAck = false;
                this.hasChildClassesCache = false;
                break;
            // Command 180 requires an acknowledgement yet is still marked as having no child
            // classes; for all three commands the set argument is ignored.
            case TYPE_180:
                needAck = true;
                this.hasChildClassesCache = false;
                break;
            default:
                // Any other command leaves the decision to the base class with the given argument.
                super.setupAck(set);
        }
    }

    protected FunDoExtendedPkt(int targetType, int subType, boolean isReply, boolean needAck, boolean isFinal, @Nullable Integer appSequence, byte[] params, @Nullable Boolean isFixed, @Nullable Long timeout) {
        super(targetType, subType, isReply, needAck, isFinal, appSequence, params, isFixed, timeout);
    }

    @Override
    protected boolean isFunDoResponse(FunDoPkt newType) {
        // A packet of type 17 can answer this packet. Its command 5 matches when this command is
        // 182, or 160 with sub type 6. Its commands 10 and 11 match only 160 with sub type 6. Any
        // other type-17 command falls through to the type comparison below.
        if (newType.getType() == 17) {
            int newSubType = newType.getCommand();
            if (newSubType == 5) {
                return getCommand() == TYPE_182
                        || (getCommand() == TYPE_160 && getSubType() == SUB_6);
            }
            if (newSubType == 10 || newSubType == 11) {
                return (getCommand() == TYPE_160 && getSubType() == SUB_6);
            }
        }

        if (newType.getType() != getType()) {
            return false;
        }

        int subType = getSubType();
        // The sub type lookup comes first: for command 160 with first parameter byte 2 the key is
        // 40962, giving {160, 164}, so a response with command 164 matches and 162 does not.
        int[] childClasses = subType != NO_SUB_TYPE ?
                SUB_TYPE_MAP.get(getCommand() << 8 | subType)
                : null;
        // No entry for the combined key, or no sub type at all, falls back to the list keyed by
        // the command alone, as for command 160 with sub type 6.
        if (childClasses == null) {
            childClasses = SUB_TYPE_MAP.get(getCommand());
        }

        // A command with no table entry, such as 180, accepts any packet of the same type.
        if (childClasses == null || childClasses.length == 0)
            return true;

        for (int potentialType : childClasses) {
            if (newType.getCommand() == potentialType) {
                return true;
            }
        }

        return false;
    }

    public static FunDoPkt.FunDoPktBuilder builder() {
        return new FunDoPkt.FunDoPktBuilder().setType(0x0a);
    }

    @Override
    protected Long timeoutForCommand(int appType) {
        // Command 160 gets a fixed 6000; every other command uses the base-class value.
        switch (appType) {
            case TYPE_160:
                return 6000L;
        }
        return super.timeoutForCommand(appType);
    }

    @Override
    protected boolean isResponseCommand() {
        return SUPPORTED_TYPES.get(getCommand(), false);
    }

    public int getSubType() {
        // Only commands 160 and 166 carry a sub type, read from the first parameter byte and
        // masked to 0..255. An empty parameter array gives NO_SUB_TYPE, which makes
        // isFunDoResponse skip the combined-key lookup.
        switch (getCommand()) {
            case TYPE_160:
            case TYPE_166:
                byte[] params = getParams();
                return params.length > 0
                        ? params[0] & 0xff
                        : NO_SUB_TYPE;
        }
        return NO_SUB_TYPE;
    }
}
