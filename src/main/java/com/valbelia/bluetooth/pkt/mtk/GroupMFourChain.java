/*
 * MtkPkt subtype whose four constructors forward bytes, string and string arrays unchanged to
 * MtkPkt; it differs from MtkPkt only in its child-class override.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupMFourChain extends MtkPkt
{
    protected GroupMFourChain(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupMFourChain(final String originString)
    {
        super(originString);
    }


    protected GroupMFourChain(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupMFourChain(final byte[] originBytes, final String originString,
                              final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }


    @Override
    protected Class<? extends MtkPkt>[] getChildClasses()
    {
        // Hands only GroupMTwo.class to classesOf, which links this type to GroupMTwo instead of
        // to itself.
        return classesOf(GroupMTwo.class);
    }
}
