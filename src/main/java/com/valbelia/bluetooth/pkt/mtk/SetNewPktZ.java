/*
 * An MtkPkt subclass tagged by PacketKey with the key "SETNEW,1". Its one override,
 * getChildClasses, returns only ResetPkt, whose own key is "RET,SETNEW,1", and its constructors
 * forward their arguments unchanged.
 */
package com.valbelia.bluetooth.pkt.mtk;

@PacketKey(key = "SETNEW,1")
public class SetNewPktZ extends MtkPkt {
    protected SetNewPktZ(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected SetNewPktZ(String jsonInString) {
        super(jsonInString);
    }

    protected SetNewPktZ(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected SetNewPktZ(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{ResetPkt.class});
    }
}
