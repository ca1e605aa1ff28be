/*
 * An MtkPkt subclass that adds no behaviour: each of its four constructors hands its bytes, string
 * and fields unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class PlainPktX0 extends MtkPkt {
    protected PlainPktX0(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected PlainPktX0(String jsonInString) {
        super(jsonInString);
    }

    protected PlainPktX0(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected PlainPktX0(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }
}
