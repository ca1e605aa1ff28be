/*
 * MtkPkt subtype whose four constructors forward bytes, string and string arrays unchanged to
 * MtkPkt; it differs from MtkPkt only in its child-class override.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupIFourChain extends MtkPkt
{
    protected GroupIFourChain(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupIFourChain(final String originString)
    {
        super(originString);
    }


    protected GroupIFourChain(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupIFourChain(final byte[] originBytes, final String originString,
                              final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }


    @Override
    protected Class<? extends MtkPkt>[] getChildClasses()
    {
        // Hands only GroupITwo.class to classesOf, which links this type to GroupITwo instead of
        // to itself.
        return classesOf(GroupITwo.class);
    }
}
