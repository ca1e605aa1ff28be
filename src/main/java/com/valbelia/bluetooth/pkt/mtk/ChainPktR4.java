/*
 * Subclass of MtkPkt whose constructors forward their arguments unchanged to MtkPkt; its single
 * override names ReplyTargetPkt as its child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class ChainPktR4 extends MtkPkt {
    protected ChainPktR4(byte[] bytes) {
        super(bytes);
    }

    protected ChainPktR4(String head) {
        super(head);
    }

    protected ChainPktR4(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected ChainPktR4(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * Hands classesOf a one-element Class array, so ReplyTargetPkt is the only child class listed.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{ReplyTargetPkt.class});
    }
}
