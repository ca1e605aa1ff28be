/*
 * Subclass of MtkPkt whose constructors forward their arguments unchanged to MtkPkt; its single
 * override lists ChainPktU3 itself as its child class.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class ChainPktU3 extends MtkPkt {
    protected ChainPktU3(byte[] bytes) {
        super(bytes);
    }

    protected ChainPktU3(String head) {
        super(head);
    }

    protected ChainPktU3(byte[] bytes, String current) {
        super(bytes, current);
    }

    protected ChainPktU3(byte[] bytes, String current, String[] parts) {
        super(bytes, current, parts);
    }

    /**
     * The one-element array holds this same class, so the child class reported is ChainPktU3
     * again.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{ChainPktU3.class});
    }
}
