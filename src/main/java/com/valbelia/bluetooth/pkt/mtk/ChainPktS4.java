/*
 * Subclass of MtkPkt whose constructors forward their arguments unchanged to MtkPkt; its single
 * override names BasicSyncPkt as its child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class ChainPktS4 extends MtkPkt {
    protected ChainPktS4(byte[] bytes) {
        super(bytes);
    }

    protected ChainPktS4(String head) {
        super(head);
    }

    protected ChainPktS4(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected ChainPktS4(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * Hands classesOf a one-element Class array, so BasicSyncPkt is the only child class listed.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{BasicSyncPkt.class});
    }
}
