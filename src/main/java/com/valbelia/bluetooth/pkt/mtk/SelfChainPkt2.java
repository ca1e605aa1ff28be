/*
 * An MtkPkt subclass whose getChildClasses returns an array naming this same class, so the child
 * type it reports is its own; its constructors forward their arguments unchanged to MtkPkt.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class SelfChainPkt2 extends MtkPkt {
    protected SelfChainPkt2(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected SelfChainPkt2(String jsonInString) {
        super(jsonInString);
    }

    protected SelfChainPkt2(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected SelfChainPkt2(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{SelfChainPkt2.class});
    }
}
