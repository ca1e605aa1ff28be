/*
 * A packet type, built by the factory for leading fields SEND and 101, whose timeout is always 0
 * rather than the length-based value MtkPkt computes.
 */
package com.valbelia.bluetooth.pkt.mtk;

import androidx.annotation.Nullable;

public class MtkZeroLengthPkt extends MtkPkt {
    protected MtkZeroLengthPkt(byte[] raw) {
        super(raw);
    }

    protected MtkZeroLengthPkt(String s) {
        super(s);
    }

    protected MtkZeroLengthPkt(byte[] data, String s) {
        super(data, s);
    }

    protected MtkZeroLengthPkt(byte[] data, String s, String[] parts) {
        super(data, s, parts);
    }

    @Override
    @Nullable
    public Long getTimeout() {
        return 0L;
    }
}
