/*
 * Subclass of MtkPkt whose constructors forward their arguments unchanged to MtkPkt; its single
 * override names BasicInfoPkt as its child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class ChainPktQ3 extends MtkPkt {
    protected ChainPktQ3(byte[] bytes) {
        super(bytes);
    }

    protected ChainPktQ3(String head) {
        super(head);
    }

    protected ChainPktQ3(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected ChainPktQ3(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * Hands classesOf a one-element Class array, so BasicInfoPkt is the only child class listed.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{BasicInfoPkt.class});
    }
}
