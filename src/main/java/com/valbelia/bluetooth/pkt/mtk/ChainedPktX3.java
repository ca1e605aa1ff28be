/*
 * An MtkPkt subclass whose only override is getChildClasses, which returns a one-element array
 * holding PlainPktY1 passed through classesOf; its four constructors hand their arguments
 * unchanged to MtkPkt.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class ChainedPktX3 extends MtkPkt {
    protected ChainedPktX3(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected ChainedPktX3(String jsonInString) {
        super(jsonInString);
    }

    protected ChainedPktX3(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected ChainedPktX3(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{PlainPktY1.class});
    }
}
