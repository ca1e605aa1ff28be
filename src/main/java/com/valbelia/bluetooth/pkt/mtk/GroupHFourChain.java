/*
 * MtkPkt subtype whose four constructors forward bytes, string and string arrays unchanged to
 * MtkPkt; it differs from MtkPkt only in its child-class override.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupHFourChain extends MtkPkt
{
    protected GroupHFourChain(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupHFourChain(final String originString)
    {
        super(originString);
    }


    protected GroupHFourChain(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupHFourChain(final byte[] originBytes, final String originString,
                              final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }


    @Override
    protected Class<? extends MtkPkt>[] getChildClasses()
    {
        // Hands only GroupHTwo.class to classesOf, which links this type to GroupHTwo instead of
        // to itself.
        return classesOf(GroupHTwo.class);
    }
}
