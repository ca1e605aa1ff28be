/*
 * An MtkPkt subclass with no overridden behaviour, tagged by PacketKey with the key
 * "RET,SETNEW,2"; each of its four constructors forwards its arguments unchanged to MtkPkt.
 */
package com.valbelia.bluetooth.pkt.mtk;

@PacketKey(key = "RET,SETNEW,2")
public class ResetPktY extends MtkPkt {
    protected ResetPktY(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected ResetPktY(String jsonInString) {
        super(jsonInString);
    }

    protected ResetPktY(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected ResetPktY(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }
}
