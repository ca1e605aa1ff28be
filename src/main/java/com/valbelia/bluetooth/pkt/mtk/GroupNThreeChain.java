/*
 * MtkPkt subtype whose four constructors forward bytes, string and string arrays unchanged to
 * MtkPkt; it differs from MtkPkt only in its child-class override.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupNThreeChain extends MtkPkt
{
    protected GroupNThreeChain(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupNThreeChain(final String originString)
    {
        super(originString);
    }


    protected GroupNThreeChain(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupNThreeChain(final byte[] originBytes, final String originString,
                               final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }


    @Override
    protected Class<? extends MtkPkt>[] getChildClasses()
    {
        // Hands only BasicAckPkt.class to classesOf, which links this type to BasicAckPkt instead
        // of to itself.
        return classesOf(BasicAckPkt.class);
    }
}
