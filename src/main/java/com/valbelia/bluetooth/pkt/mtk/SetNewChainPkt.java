/*
 * An MtkPkt subclass tagged by PacketKey with the key "SETNEW,11". Its one override,
 * getChildClasses, returns an array holding only RetSetNewPkt, and its constructors hand their
 * arguments unchanged to MtkPkt.
 */
package com.valbelia.bluetooth.pkt.mtk;

@PacketKey(key = "SETNEW,11")
public class SetNewChainPkt extends MtkPkt {
    protected SetNewChainPkt(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected SetNewChainPkt(String jsonInString) {
        super(jsonInString);
    }

    protected SetNewChainPkt(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected SetNewChainPkt(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{RetSetNewPkt.class});
    }
}
