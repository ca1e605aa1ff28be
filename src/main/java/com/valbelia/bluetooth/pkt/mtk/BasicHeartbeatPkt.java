/*
 * Subclass of MtkPkt that adds no behaviour of its own; each of its four constructors forwards its
 * arguments unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class BasicHeartbeatPkt extends MtkPkt {

    protected BasicHeartbeatPkt(byte[] bytes) {
        super(bytes);
    }

    protected BasicHeartbeatPkt(String head) {
        super(head);
    }

    protected BasicHeartbeatPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected BasicHeartbeatPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }


}
