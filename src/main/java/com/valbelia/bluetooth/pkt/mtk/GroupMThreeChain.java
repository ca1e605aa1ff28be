/*
 * MtkPkt subtype whose four constructors forward bytes, string and string arrays unchanged to
 * MtkPkt; it differs from MtkPkt only in its child-class override.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupMThreeChain extends MtkPkt
{
    protected GroupMThreeChain(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupMThreeChain(final String originString)
    {
        super(originString);
    }


    protected GroupMThreeChain(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupMThreeChain(final byte[] originBytes, final String originString,
                               final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }


    @Override
    protected Class<? extends MtkPkt>[] getChildClasses()
    {
        // Hands only GroupOOne.class to classesOf, which links this type to GroupOOne instead of
        // to itself.
        return classesOf(GroupOOne.class);
    }
}
