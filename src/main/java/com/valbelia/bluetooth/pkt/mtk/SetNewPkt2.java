/*
 * Packet type keyed SETNEW,2 that names ResetPktY as its child class. It overrides getText with a
 * short summary built from at most the first six parts.
 */
package com.valbelia.bluetooth.pkt.mtk;

@SuppressWarnings("unused")
@PacketKey(key = "SETNEW,2")
public class SetNewPkt2 extends MtkPkt {

    /**
     * Cached result of getText. It stays null until the first call and is never rebuilt after
     * that.
     */
    private String summary = null;

    protected SetNewPkt2(byte[] bytes) {
        super(bytes);
    }

    protected SetNewPkt2(String packet) {
        super(packet);
    }

    protected SetNewPkt2(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected SetNewPkt2(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(ResetPktY.class
        );
    }

    @Override
    public String getText() {
        // Parts [SETNEW,2,x] give "send: SETNEW,2,x,...". With ten parts only the first six
        // appear, each followed by a comma before the closing dots.
        if (summary == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("send: ");

            final int maxPart = 6;
            for (int i = 0; i < maxPart; i++) {
                if (i >= parts.length)
                    break;

                sb.append(parts[i]);
                sb.append(",");
            }
            sb.append("...");
            summary = sb.toString();

            return summary;
        } else
            return summary;

    }
}
