/*
 * MtkPkt subclass annotated with PacketKey key "GET,2"; constructors forward unchanged to MtkPkt,
 * and the override lists GetPkt itself as its child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

@PacketKey(key = "GET,2")
public class GetPkt extends MtkPkt {
    protected GetPkt(byte[] bytes) {
        super(bytes);
    }

    protected GetPkt(String head) {
        super(head);
    }

    protected GetPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected GetPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * The one-element array holds this same class, so GetPkt reports itself as its only child.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{GetPkt.class});
    }
}
