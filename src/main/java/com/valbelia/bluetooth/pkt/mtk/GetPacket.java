/*
 * Packet type tagged through @PacketKey with the key "GET,1". Its four constructors forward raw
 * bytes, the string form and the split string arrays unchanged to the matching MtkPkt
 * constructors, and its only override is the child-class list.
 */
package com.valbelia.bluetooth.pkt.mtk;

@PacketKey(key = "GET,1")
public class GetPacket extends MtkPkt
{
    protected GetPacket(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GetPacket(final String originString)
    {
        super(originString);
    }


    protected GetPacket(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GetPacket(final byte[] originBytes, final String originString,
                        final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }


    @Override
    protected Class<? extends MtkPkt>[] getChildClasses()
    {
        // Passes only GetPacket.class to classesOf, so this type points back at itself rather than
        // at another packet class.
        return classesOf(GetPacket.class);
    }


}
