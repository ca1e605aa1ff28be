/*
 * Subclass of MtkPkt whose constructors forward their arguments unchanged to MtkPkt; its single
 * override lists SelfChainPktR itself as its one child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class SelfChainPktR extends MtkPkt {
    protected SelfChainPktR(byte[] bytes) {
        super(bytes);
    }

    protected SelfChainPktR(String head) {
        super(head);
    }

    protected SelfChainPktR(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected SelfChainPktR(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * The one-element array holds this same class, so SelfChainPktR reports itself as its only
     * child.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{SelfChainPktR.class});
    }
}
