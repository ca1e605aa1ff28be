package com.valbelia.bluetooth.pkt.mtk;

import androidx.annotation.Nullable;

/**
 * This mirrors ConditionalTimeoutPkt one index earlier: fields[3] and fields[4] decide timeout and
 * encryption, and fewer than five fields means unencrypted.
 */
public class ConditionalLengthPkt extends MtkPkt {
    protected ConditionalLengthPkt(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected ConditionalLengthPkt(String jsonInString) {
        super(jsonInString);
    }

    protected ConditionalLengthPkt(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected ConditionalLengthPkt(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }

    /**
     * Returns 0 exactly when isEncrypted() is false. The length test runs first so a short array
     * is never indexed past its end.
     */
    @Nullable
    @Override
    public Long getTimeout() {
        if (fields.length < 5 || fields[3].equals(fields[4])) return 0L;
        return super.getTimeout();
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{GroupNSelfMatch.class});
    }

    @Nullable
    @Override
    public Integer getSequence() {
        return 10000;
    }

    @Override
    public boolean isEncrypted() {
        return fields.length > 4 && !fields[3].equals(fields[4]);
    }
}
