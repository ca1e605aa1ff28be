/*
 * Subclass of MtkPkt whose constructors forward their arguments unchanged to MtkPkt; its single
 * override names AckTargetPkt as its child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class ChainPktQ4 extends MtkPkt {
    protected ChainPktQ4(byte[] bytes) {
        super(bytes);
    }

    protected ChainPktQ4(String head) {
        super(head);
    }

    protected ChainPktQ4(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected ChainPktQ4(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * Hands classesOf a one-element Class array, so AckTargetPkt is the only child class listed.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{AckTargetPkt.class});
    }
}
