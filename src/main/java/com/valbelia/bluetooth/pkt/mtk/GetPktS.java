/*
 * MtkPkt subclass annotated with PacketKey key "GET,3"; constructors forward unchanged to MtkPkt,
 * and the override lists GetPktS itself as its child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

@PacketKey(key = "GET,3")
public class GetPktS extends MtkPkt {
    protected GetPktS(byte[] bytes) {
        super(bytes);
    }

    protected GetPktS(String head) {
        super(head);
    }

    protected GetPktS(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected GetPktS(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * The one-element array holds this same class, so GetPktS reports itself as its only child.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{GetPktS.class});
    }
}
