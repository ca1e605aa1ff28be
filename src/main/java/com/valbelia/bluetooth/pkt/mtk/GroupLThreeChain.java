/*
 * MtkPkt subtype whose four constructors forward bytes, string and string arrays unchanged to
 * MtkPkt; it differs from MtkPkt only in its child-class override.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupLThreeChain extends MtkPkt
{
    protected GroupLThreeChain(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupLThreeChain(final String originString)
    {
        super(originString);
    }


    protected GroupLThreeChain(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupLThreeChain(final byte[] originBytes, final String originString,
                               final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }


    @Override
    protected Class<? extends MtkPkt>[] getChildClasses()
    {
        // Hands only GroupNOne.class to classesOf, which links this type to GroupNOne instead of
        // to itself.
        return classesOf(GroupNOne.class);
    }
}
