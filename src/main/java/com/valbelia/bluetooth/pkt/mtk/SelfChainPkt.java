/*
 * Subclass of MtkPkt whose constructors forward their arguments unchanged to MtkPkt; its single
 * override lists SelfChainPkt itself as its one child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class SelfChainPkt extends MtkPkt {
    protected SelfChainPkt(byte[] bytes) {
        super(bytes);
    }

    protected SelfChainPkt(String head) {
        super(head);
    }

    protected SelfChainPkt(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected SelfChainPkt(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * The one-element array holds this same class, so SelfChainPkt reports itself as its only
     * child.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{SelfChainPkt.class});
    }
}
