/*
 * Packet type with no key whose four constructors forward to MtkPkt unchanged.
 */
package com.valbelia.bluetooth.pkt.mtk;

import androidx.annotation.Nullable;

@SuppressWarnings("unused")
public class PktB3 extends MtkPkt {

    protected PktB3(byte[] bytes) {
        super(bytes);
    }

    protected PktB3(String packet) {
        super(packet);
    }

    protected PktB3(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected PktB3(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

    /**
     * Overrides the inherited nullable timeout with a fixed 0, so this type never reports null
     * here.
     */
    @Override
    public @Nullable
    Long getTimeout() {
        return 0L;
    }
}
