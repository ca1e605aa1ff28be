package com.valbelia.bluetooth.pkt.mtk;

public class ChainedPktY3 extends MtkPkt {
    protected ChainedPktY3(byte[] jsonInBytes) {
        super(jsonInBytes);
    }

    protected ChainedPktY3(String jsonInString) {
        super(jsonInString);
    }

    protected ChainedPktY3(byte[] jsonInBytes, String jsonInString) {
        super(jsonInBytes, jsonInString);
    }

    protected ChainedPktY3(byte[] jsonInBytes, String jsonInString, String[] fields) {
        super(jsonInBytes, jsonInString, fields);
    }

    /**
     * Only child lookup is overridden. PlainPktZ1 is the single child class, and everything
     * else comes from MtkPkt.
     */
    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(new Class[]{PlainPktZ1.class});
    }
}
