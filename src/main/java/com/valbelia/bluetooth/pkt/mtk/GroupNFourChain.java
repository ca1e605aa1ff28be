/*
 * MtkPkt subtype whose four constructors forward bytes, string and string arrays unchanged to
 * MtkPkt; it differs from MtkPkt only in its child-class override.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupNFourChain extends MtkPkt
{
    protected GroupNFourChain(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupNFourChain(final String originString)
    {
        super(originString);
    }


    protected GroupNFourChain(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupNFourChain(final byte[] originBytes, final String originString,
                              final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }


    @Override
    protected Class<? extends MtkPkt>[] getChildClasses()
    {
        // Hands only GroupNTwo.class to classesOf, which links this type to GroupNTwo instead of
        // to itself.
        return classesOf(GroupNTwo.class);
    }
}
