/*
 * MtkPkt subtype whose four constructors forward bytes, string and string arrays unchanged to
 * MtkPkt; it differs from MtkPkt only in its child-class override.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupJFourChain extends MtkPkt
{
    protected GroupJFourChain(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupJFourChain(final String originString)
    {
        super(originString);
    }


    protected GroupJFourChain(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupJFourChain(final byte[] originBytes, final String originString,
                              final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }


    @Override
    protected Class<? extends MtkPkt>[] getChildClasses()
    {
        // Hands only GroupJTwo.class to classesOf, which links this type to GroupJTwo instead of
        // to itself.
        return classesOf(GroupJTwo.class);
    }
}
