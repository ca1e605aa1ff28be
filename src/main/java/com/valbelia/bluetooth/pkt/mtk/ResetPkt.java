/*
 * An MtkPkt subclass with no overridden behaviour, tagged by PacketKey with the key "RET,SETNEW,1"
 * and listed by SetNewPktZ as its one child class; its constructors forward their arguments
 * unchanged.
 */
package com.valbelia.bluetooth.pkt.mtk;

@PacketKey(key = "RET,SETNEW,1")
public class ResetPkt extends MtkPkt {
    protected ResetPkt(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected ResetPkt(String jsonInString) {
        super(jsonInString);
    }

    protected ResetPkt(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected ResetPkt(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }
}
