/*
 * An MtkPkt subclass that adds no behaviour: each of its four constructors passes its bytes,
 * string and fields unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class PlainPktW1 extends MtkPkt {
    protected PlainPktW1(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected PlainPktW1(String jsonInString) {
        super(jsonInString);
    }

    protected PlainPktW1(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected PlainPktW1(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }
}
