/*
 * Subclass of MtkPkt whose constructors forward their arguments unchanged to MtkPkt; its single
 * override names BasicNotifyPkt as its child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class ChainPktS3 extends MtkPkt {
    protected ChainPktS3(byte[] bytes) {
        super(bytes);
    }

    protected ChainPktS3(String head) {
        super(head);
    }

    protected ChainPktS3(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected ChainPktS3(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * Hands classesOf a one-element Class array, so BasicNotifyPkt is the only child class listed.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{BasicNotifyPkt.class});
    }
}
