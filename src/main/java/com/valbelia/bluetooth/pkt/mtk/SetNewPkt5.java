/*
 * Packet type registered under the key SETNEW,5 whose four constructors forward their arguments
 * unchanged to the MtkPkt constructor of the same shape.
 */
package com.valbelia.bluetooth.pkt.mtk;

import androidx.annotation.Nullable;

@PacketKey(key = "SETNEW,5")
@SuppressWarnings("unused")
public class SetNewPkt5 extends MtkPkt {

    protected SetNewPkt5(byte[] bytes) {
        super(bytes);
    }

    protected SetNewPkt5(String packet) {
        super(packet);
    }

    protected SetNewPkt5(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected SetNewPkt5(byte[] originalData, String packet, String[] parts) {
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
