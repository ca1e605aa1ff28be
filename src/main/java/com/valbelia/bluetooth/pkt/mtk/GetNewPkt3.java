/*
 * Packet type registered under the key GETNEW,3 whose four constructors forward their arguments
 * unchanged to the MtkPkt constructor of the same shape.
 */
package com.valbelia.bluetooth.pkt.mtk;

import androidx.annotation.Nullable;

@SuppressWarnings("unused")
@PacketKey(key = "GETNEW,3")
public class GetNewPkt3 extends MtkPkt {

    protected GetNewPkt3(byte[] bytes) {
        super(bytes);
    }

    protected GetNewPkt3(String packet) {
        super(packet);
    }

    protected GetNewPkt3(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected GetNewPkt3(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

    /**
     * Replaces the inherited nullable timeout with a fixed 0, so this type never reports null
     * here.
     */
    @Override
    public @Nullable Long getTimeout() {
        return 0L;
    }

}
