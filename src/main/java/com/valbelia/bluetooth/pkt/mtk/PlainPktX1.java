/*
 * An MtkPkt subclass with no overrides, named by ChainedPktW3 as its child class; its four
 * constructors forward every argument unchanged to MtkPkt.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class PlainPktX1 extends MtkPkt {
    protected PlainPktX1(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected PlainPktX1(String jsonInString) {
        super(jsonInString);
    }

    protected PlainPktX1(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected PlainPktX1(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }
}
