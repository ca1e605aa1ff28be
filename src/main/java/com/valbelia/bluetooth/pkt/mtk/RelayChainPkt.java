/*
 * Subclass of MtkPkt whose constructors forward their arguments unchanged to MtkPkt; its single
 * override names RelayTargetPkt as its one child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class RelayChainPkt extends MtkPkt {
    protected RelayChainPkt(byte[] bytes) {
        super(bytes);
    }

    protected RelayChainPkt(String head) {
        super(head);
    }

    protected RelayChainPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected RelayChainPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * Hands classesOf a one-element Class array, so RelayTargetPkt is the only child class listed.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{RelayTargetPkt.class});
    }
}
