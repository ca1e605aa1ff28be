/*
 * Subclass of MtkPkt whose constructors forward their arguments unchanged to MtkPkt; its single
 * override names BasicReplyPkt as its child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class ChainPktP3 extends MtkPkt {

    protected ChainPktP3(byte[] bytes) {
        super(bytes);
    }

    protected ChainPktP3(String head) {
        super(head);
    }

    protected ChainPktP3(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected ChainPktP3(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * Hands classesOf a one-element Class array, so BasicReplyPkt is the only child class listed.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{BasicReplyPkt.class});
    }
}
