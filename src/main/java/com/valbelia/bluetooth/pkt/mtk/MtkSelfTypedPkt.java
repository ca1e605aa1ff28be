/*
 * A packet type, built by the factory for leading fields GET and 66, that accepts as its response
 * only another packet of exactly this class, since matching compares classes by equality.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class MtkSelfTypedPkt extends MtkPkt {
    protected MtkSelfTypedPkt(byte[] raw) {
        super(raw);
    }

    protected MtkSelfTypedPkt(String s) {
        super(s);
    }

    protected MtkSelfTypedPkt(byte[] data, String s) {
        super(data, s);
    }

    protected MtkSelfTypedPkt(byte[] data, String s, String[] parts) {
        super(data, s, parts);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(MtkSelfTypedPkt.class);
    }
}
