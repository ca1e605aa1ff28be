/*
 * An MtkPkt subclass tagged by PacketKey with the key "SETNEW,15". Its one override,
 * getChildClasses, returns only ResetSetNewPkt, whose own key is "RET,SETNEW,15", and its
 * constructors forward their arguments unchanged.
 */
package com.valbelia.bluetooth.pkt.mtk;

@PacketKey(key = "SETNEW,15")
public class SetNewPktY extends MtkPkt {
    protected SetNewPktY(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected SetNewPktY(String jsonInString) {
        super(jsonInString);
    }

    protected SetNewPktY(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected SetNewPktY(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{ResetSetNewPkt.class});
    }
}
