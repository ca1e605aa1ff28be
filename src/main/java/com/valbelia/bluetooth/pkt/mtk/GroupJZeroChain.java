/*
 * MtkPkt subtype whose four constructors forward bytes, string and string arrays unchanged to
 * MtkPkt; it differs from MtkPkt only in its child-class override.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupJZeroChain extends MtkPkt
{
    protected GroupJZeroChain(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupJZeroChain(final String originString)
    {
        super(originString);
    }


    protected GroupJZeroChain(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupJZeroChain(final byte[] originBytes, final String originString,
                              final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }


    @Override
    protected Class<? extends MtkPkt>[] getChildClasses()
    {
        // Hands only GroupIZero.class to classesOf, which links this type to GroupIZero instead of
        // to itself.
        return classesOf(GroupIZero.class);
    }
}
