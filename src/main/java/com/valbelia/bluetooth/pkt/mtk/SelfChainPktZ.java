/*
 * An MtkPkt subclass whose getChildClasses returns an array naming this same class, so the child
 * type it reports is its own; its constructors forward their arguments unchanged to MtkPkt.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class SelfChainPktZ extends MtkPkt {
    protected SelfChainPktZ(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected SelfChainPktZ(String jsonInString) {
        super(jsonInString);
    }

    protected SelfChainPktZ(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected SelfChainPktZ(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{SelfChainPktZ.class});
    }
}
