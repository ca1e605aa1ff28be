/*
 * MtkPkt subtype whose four constructors forward bytes, string and string arrays unchanged to
 * MtkPkt; it differs from MtkPkt only in its child-class override.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupKThreeChain extends MtkPkt
{
    protected GroupKThreeChain(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupKThreeChain(final String originString)
    {
        super(originString);
    }


    protected GroupKThreeChain(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupKThreeChain(final byte[] originBytes, final String originString,
                               final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }


    @Override
    protected Class<? extends MtkPkt>[] getChildClasses()
    {
        // Hands only GroupMOne.class to classesOf, which links this type to GroupMOne instead of
        // to itself.
        return classesOf(GroupMOne.class);
    }
}
