/*
 * Subclass of MtkPkt whose constructors forward their arguments unchanged to MtkPkt; its single
 * override lists SelfChainPktV itself as its one child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class SelfChainPktV extends MtkPkt {
    protected SelfChainPktV(byte[] bytes) {
        super(bytes);
    }

    protected SelfChainPktV(String head) {
        super(head);
    }

    protected SelfChainPktV(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected SelfChainPktV(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * The one-element array holds this same class, so SelfChainPktV reports itself as its only
     * child.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{SelfChainPktV.class});
    }
}
