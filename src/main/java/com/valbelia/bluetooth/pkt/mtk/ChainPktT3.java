/*
 * Subclass of MtkPkt whose constructors forward their arguments unchanged to MtkPkt; its single
 * override names BasicBindPkt as its child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class ChainPktT3 extends MtkPkt {
    protected ChainPktT3(byte[] bytes) {
        super(bytes);
    }

    protected ChainPktT3(String head) {
        super(head);
    }

    protected ChainPktT3(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected ChainPktT3(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * Hands classesOf a one-element Class array, so BasicBindPkt is the only child class listed.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{BasicBindPkt.class});
    }
}
