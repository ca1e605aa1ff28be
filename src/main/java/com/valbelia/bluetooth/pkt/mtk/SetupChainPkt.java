/*
 * Subclass of MtkPkt whose constructors forward their arguments unchanged to MtkPkt; its single
 * override names BasicDataPkt as its one child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class SetupChainPkt extends MtkPkt {

    protected SetupChainPkt(byte[] bytes) {
        super(bytes);
    }

    protected SetupChainPkt(String head) {
        super(head);
    }

    protected SetupChainPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected SetupChainPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * Hands classesOf a one-element Class array, so BasicDataPkt is the only child class listed.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{BasicDataPkt.class});
    }
}
