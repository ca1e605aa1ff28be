/*
 * Subclass of MtkPkt whose constructors forward their arguments unchanged to MtkPkt; its single
 * override names BasicQueryPkt as its child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class ChainPktR3 extends MtkPkt {
    protected ChainPktR3(byte[] bytes) {
        super(bytes);
    }

    protected ChainPktR3(String head) {
        super(head);
    }

    protected ChainPktR3(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected ChainPktR3(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * Hands classesOf a one-element Class array, so BasicQueryPkt is the only child class listed.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{BasicQueryPkt.class});
    }
}
