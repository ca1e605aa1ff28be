/*
 * An MtkPkt subclass whose only change is a timeout of 0 for every instance, whatever its
 * contents; its constructors pass their arguments straight to MtkPkt.
 */
package com.valbelia.bluetooth.pkt.mtk;

import androidx.annotation.Nullable;

public class DefaultLongPkt extends MtkPkt {
    protected DefaultLongPkt(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected DefaultLongPkt(String jsonInString) {
        super(jsonInString);
    }

    protected DefaultLongPkt(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected DefaultLongPkt(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }

    @Nullable
    @Override
    public Long getTimeout() {
        // This is a constant, so the inherited timeout computation is never consulted.
        return 0L;
    }
}
