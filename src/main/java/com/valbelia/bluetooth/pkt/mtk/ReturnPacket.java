/*
 * Packet type tagged through @PacketKey with key "RET,1", addedInProtocolVersion 1.0 and
 * usableProtocolVersion "1.000". Its constructors only forward their arguments to MtkPkt, which
 * supplies every behaviour, since nothing is overridden.
 */
package com.valbelia.bluetooth.pkt.mtk;

@PacketKey(key = "RET,1", addedInProtocolVersion = 1.0, usableProtocolVersion = "1.000")
public class ReturnPacket extends MtkPkt
{
    protected ReturnPacket(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected ReturnPacket(final String originString)
    {
        super(originString);
    }


    protected ReturnPacket(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected ReturnPacket(final byte[] originBytes, final String originString,
                           final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }
}
