/*
 * An MtkPkt subclass with no overrides: each of its four constructors passes its bytes, string and
 * fields unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class PlainPktW4 extends MtkPkt {
    protected PlainPktW4(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected PlainPktW4(String jsonInString) {
        super(jsonInString);
    }

    protected PlainPktW4(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected PlainPktW4(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }
}
