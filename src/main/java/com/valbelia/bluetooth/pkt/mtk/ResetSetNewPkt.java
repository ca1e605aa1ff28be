/*
 * An MtkPkt subclass with no overridden behaviour, tagged by PacketKey with the key
 * "RET,SETNEW,15" and listed by SetNewPktY as its one child class; its constructors forward their
 * arguments unchanged.
 */
package com.valbelia.bluetooth.pkt.mtk;

@PacketKey(key = "RET,SETNEW,15")
public class ResetSetNewPkt extends MtkPkt {
    protected ResetSetNewPkt(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected ResetSetNewPkt(String jsonInString) {
        super(jsonInString);
    }

    protected ResetSetNewPkt(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected ResetSetNewPkt(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }
}
