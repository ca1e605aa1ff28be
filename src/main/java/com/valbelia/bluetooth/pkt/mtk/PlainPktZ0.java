/*
 * An MtkPkt subclass that adds no behaviour: each of its four constructors passes its bytes,
 * string and fields unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class PlainPktZ0 extends MtkPkt {
    protected PlainPktZ0(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected PlainPktZ0(String jsonInString) {
        super(jsonInString);
    }

    protected PlainPktZ0(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected PlainPktZ0(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }
}
