/*
 * MtkPkt subclass whose timeout and encryption flag both hinge on whether parts[3] and parts[4]
 * exist and differ; it reports a fixed sequence and names GetPkt11 as its one child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

import androidx.annotation.Nullable;

public class TimedPkt extends MtkPkt {

    protected TimedPkt(byte[] bytes) {
        super(bytes);
    }

    protected TimedPkt(String head) {
        super(head);
    }

    protected TimedPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected TimedPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    // No timeout unless fields 3 and 4 are present and differ
    @Nullable
    @Override
    public Long getTimeout() {
        // For example, five parts with parts[3] "a" and parts[4] "b" return the inherited timeout,
        // while equal fields or only four parts return 0, never null.
        if (parts.length >= 5) {
            if (!parts[3].equals(parts[4])) {
                return super.getTimeout();
            } else {
                return 0L;
            }
        }
        return 0L;
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{GetPkt11.class});
    }

    /**
     * Every instance reports 10,000, whatever parts holds.
     */
    @Nullable
    @Override
    public Integer getSequence() {
        return 10_000;
    }

    /**
     * Uses the same test as getTimeout, since a length above 4 means at least 5, so a packet
     * reports encryption exactly when it gets the inherited timeout.
     */
    @Override
    public boolean isEncrypted() {
        return parts.length > 4 && !parts[3].equals(parts[4]);
    }
}
