/*
 * An MtkPkt variant where getTimeout and isEncrypted test the same condition, so the timeout is 0
 * exactly when isEncrypted is false. The sequence is fixed at 10000, and GroupNSelfMatch is its
 * one child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

import androidx.annotation.Nullable;

/**
 * This mirrors ConditionalTimeoutPkt one index earlier: parts[3] and parts[4] decide timeout and
 * encryption, and fewer than five parts means unencrypted.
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

    protected ConditionalLengthPkt(byte[] jsonInBytes, String jsonInString, String[] parts) {
        super(jsonInBytes, jsonInString, parts);
    }

    @Nullable
    @Override
    public Long getTimeout() {
        // The length test runs first, so parts[3] and parts[4] are read only when they exist; four
        // parts give 0, and differing parts[3] and parts[4] fall through to the inherited timeout.
        if (parts.length < 5 || parts[3].equals(parts[4])) return 0L;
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
        return parts.length > 4 && !parts[3].equals(parts[4]);
    }
}
