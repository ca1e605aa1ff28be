/*
 * Subclass of MtkPkt whose constructors forward their arguments unchanged to MtkPkt; its single
 * override names BasicResultPkt as its child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class ChainPktT4 extends MtkPkt {
    protected ChainPktT4(byte[] bytes) {
        super(bytes);
    }

    protected ChainPktT4(String head) {
        super(head);
    }

    protected ChainPktT4(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected ChainPktT4(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * Hands classesOf a one-element Class array, so BasicResultPkt is the only child class listed.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{BasicResultPkt.class});
    }
}
