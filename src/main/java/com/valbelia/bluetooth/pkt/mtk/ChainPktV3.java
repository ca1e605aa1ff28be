/*
 * Subclass of MtkPkt whose constructors forward their arguments unchanged to MtkPkt; its single
 * override names PlainPktW1 as its child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class ChainPktV3 extends MtkPkt {
    protected ChainPktV3(byte[] bytes) {
        super(bytes);
    }

    protected ChainPktV3(String head) {
        super(head);
    }

    protected ChainPktV3(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected ChainPktV3(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * Hands classesOf a one-element Class array, so PlainPktW1 is the only child class listed.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{PlainPktW1.class});
    }
}
