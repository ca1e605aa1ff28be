/*
 * An MtkPkt subclass whose only override is getChildClasses, which returns a one-element array
 * holding MtkDefaultPkt passed through classesOf; its four constructors hand their arguments
 * unchanged to MtkPkt.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class ChainedPktZ3 extends MtkPkt {
    protected ChainedPktZ3(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected ChainedPktZ3(String jsonInString) {
        super(jsonInString);
    }

    protected ChainedPktZ3(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected ChainedPktZ3(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{MtkDefaultPkt.class});
    }
}
