/*
 * MtkPkt subclass annotated with PacketKey key "GET,4"; constructors forward unchanged to MtkPkt,
 * and the override lists GetPktT itself as its child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

@PacketKey(key = "GET,4")
public class GetPktT extends MtkPkt {
    protected GetPktT(byte[] bytes) {
        super(bytes);
    }

    protected GetPktT(String head) {
        super(head);
    }

    protected GetPktT(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected GetPktT(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * The one-element array holds this same class, so GetPktT reports itself as its only child.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{GetPktT.class});
    }
}
