/*
 * Subclass of MtkPkt whose constructors forward their arguments unchanged to MtkPkt; its single
 * override lists SelfChainPktU itself as its one child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class SelfChainPktU extends MtkPkt {
    protected SelfChainPktU(byte[] bytes) {
        super(bytes);
    }

    protected SelfChainPktU(String head) {
        super(head);
    }

    protected SelfChainPktU(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected SelfChainPktU(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * The one-element array holds this same class, so SelfChainPktU reports itself as its only
     * child.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{SelfChainPktU.class});
    }
}
