/*
 * An MtkPkt subclass whose getChildClasses returns an array naming this same class, so the child
 * type it reports is its own; its constructors forward their arguments unchanged to MtkPkt.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class SelfChainPktX extends MtkPkt {
    protected SelfChainPktX(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected SelfChainPktX(String jsonInString) {
        super(jsonInString);
    }

    protected SelfChainPktX(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected SelfChainPktX(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{SelfChainPktX.class});
    }
}
