/*
 * A packet type, built by the factory for leading fields SET and 25, that accepts only a PktB2
 * packet as its response, the class the factory builds for RET, SET and 25.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class MtkChainedPkt extends MtkPkt {
    protected MtkChainedPkt(byte[] raw) {
        super(raw);
    }

    protected MtkChainedPkt(String s) {
        super(s);
    }

    protected MtkChainedPkt(byte[] data, String s) {
        super(data, s);
    }

    protected MtkChainedPkt(byte[] data, String s, String[] parts) {
        super(data, s, parts);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(PktB2.class);
    }
}
