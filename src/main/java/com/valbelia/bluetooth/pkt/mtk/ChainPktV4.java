/*
 * Subclass of MtkPkt whose constructors forward their arguments unchanged to MtkPkt; its single
 * override names BasicAlertPkt as its child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class ChainPktV4 extends MtkPkt {
    protected ChainPktV4(byte[] bytes) {
        super(bytes);
    }

    protected ChainPktV4(String head) {
        super(head);
    }

    protected ChainPktV4(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected ChainPktV4(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * Hands classesOf a one-element Class array, so BasicAlertPkt is the only child class listed.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{BasicAlertPkt.class});
    }
}
