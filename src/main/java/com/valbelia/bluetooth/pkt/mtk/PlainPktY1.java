/*
 * An MtkPkt subclass with no overrides, named by ChainedPktX3 as its child class; its four
 * constructors forward every argument unchanged to MtkPkt.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class PlainPktY1 extends MtkPkt {
    protected PlainPktY1(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected PlainPktY1(String jsonInString) {
        super(jsonInString);
    }

    protected PlainPktY1(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected PlainPktY1(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }
}
