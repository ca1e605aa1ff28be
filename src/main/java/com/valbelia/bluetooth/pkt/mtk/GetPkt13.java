/*
 * Packet type keyed GET,13 that takes prefix and suffix from fields 3 and 2 of the split packet
 * and derives change and encryption flags from them. A pipe in field 2 sends both values back to
 * MtkPkt and marks the packet unencrypted.
 */
package com.valbelia.bluetooth.pkt.mtk;

@PacketKey(key = "GET,13")
@SuppressWarnings({"unused", "unchecked"})
public class GetPkt13 extends MtkPkt {

    protected GetPkt13(byte[] bytes) {
        super(bytes);
    }

    protected GetPkt13(String packet) {
        super(packet);
    }

    protected GetPkt13(byte[] originalData, String packet) {
        super(originalData, packet);
    }

    protected GetPkt13(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

        // True when prefix and suffix differ. With parts [GET,13,a,b], prefix is b and suffix is
        // a, so this returns true.
        public boolean isChanged() {
        return !getPrefix().equals(getSuffix());
    }

    @Override
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return classesOf(GetPkt13.class);
    }

    @Override
    public String getPrefix() {
        if (parts.length > 2) {
            if (parts[2].contains("|"))
                return super.getPrefix();
            else if (parts.length > 3) {
                return parts[3];
            }
        }

        return super.getPrefix();
    }

    @Override
    public String getSuffix() {
        if (parts.length > 2) {
            if (parts[2].contains("|"))
                return super.getSuffix();
            else if (parts.length > 3) {
                return parts[2];
            }
        }

        return super.getSuffix();
    }

    @Override
    public boolean isEncrypted() {
        if (parts.length > 2 && parts[2].contains("|"))
            return false;
        else {
            return parts.length < 4 || !parts[2].equals(parts[3]);
        }
    }
}
