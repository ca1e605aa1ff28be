/*
 * Subclass of MtkPkt whose constructors forward their arguments unchanged to MtkPkt; its single
 * override names PlainTargetPkt as its child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class ChainPktP4 extends MtkPkt {
    protected ChainPktP4(byte[] bytes) {
        super(bytes);
    }

    protected ChainPktP4(String head) {
        super(head);
    }

    protected ChainPktP4(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected ChainPktP4(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * Hands classesOf a one-element Class array, so PlainTargetPkt is the only child class listed.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{PlainTargetPkt.class});
    }
}
