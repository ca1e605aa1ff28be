/*
 * Subclass of MtkPkt whose constructors forward their arguments unchanged to MtkPkt; its single
 * override lists SelfChainPktQ itself as its one child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class SelfChainPktQ extends MtkPkt {
    protected SelfChainPktQ(byte[] bytes) {
        super(bytes);
    }

    protected SelfChainPktQ(String head) {
        super(head);
    }

    protected SelfChainPktQ(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected SelfChainPktQ(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * The one-element array holds this same class, so SelfChainPktQ reports itself as its only
     * child.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{SelfChainPktQ.class});
    }
}
