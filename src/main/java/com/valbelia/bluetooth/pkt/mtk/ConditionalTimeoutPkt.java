/*
 * An MtkPkt variant where getTimeout and isEncrypted share one condition, so the timeout is 0
 * exactly when isEncrypted is false. The sequence is fixed at 10000, and GroupKSelfMatch is its
 * one child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

import androidx.annotation.Nullable;

/**
 * Timeout and encryption both depend on whether parts[4] and parts[5] differ; an array shorter
 * than six counts as not encrypted.
 */
public class ConditionalTimeoutPkt extends MtkPkt {
    protected ConditionalTimeoutPkt(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected ConditionalTimeoutPkt(String jsonInString) {
        super(jsonInString);
    }

    protected ConditionalTimeoutPkt(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected ConditionalTimeoutPkt(byte[] jsonInBytes, String jsonInString, String[] parts) {
        super(jsonInBytes, jsonInString, parts);
    }

    @Nullable
    @Override
    public Long getTimeout() {
        // Short-circuiting keeps parts[4] and parts[5] from being read on a shorter array; five
        // parts give 0, while six parts with differing values defer to MtkPkt.
        if (parts.length < 6 || parts[4].equals(parts[5])) return 0L;
        return super.getTimeout();
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{GroupKSelfMatch.class});
    }

    @Nullable
    @Override
    public Integer getSequence() {
        return 10000;
    }

    @Override
    public boolean isEncrypted() {
        return parts.length > 5 && !parts[4].equals(parts[5]);
    }
}
