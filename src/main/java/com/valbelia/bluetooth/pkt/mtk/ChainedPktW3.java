/*
 * An MtkPkt subclass whose only override is getChildClasses, which returns a one-element array
 * holding PlainPktX1 passed through classesOf; its four constructors hand their arguments
 * unchanged to MtkPkt.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class ChainedPktW3 extends MtkPkt {
    protected ChainedPktW3(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected ChainedPktW3(String jsonInString) {
        super(jsonInString);
    }

    protected ChainedPktW3(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected ChainedPktW3(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{PlainPktX1.class});
    }
}
