/*
 * Packet type with no key whose four constructors forward to MtkPkt unchanged.
 */
package com.valbelia.bluetooth.pkt.mtk;

import androidx.annotation.Nullable;

@SuppressWarnings("unused")
public class PktE3 extends MtkPkt {

    protected PktE3(byte[] bytes) {
        super(bytes);
    }

    protected PktE3(String packet) {
        super(packet);
    }

    protected PktE3(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected PktE3(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

    /**
     * Returns a fixed 0 in place of the inherited nullable timeout, so this type never reports
     * null.
     */
    @Override
    public @Nullable Long getTimeout() {
        return 0L;
    }
}
