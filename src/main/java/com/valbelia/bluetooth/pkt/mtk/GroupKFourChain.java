/*
 * MtkPkt subtype whose four constructors forward bytes, string and string arrays unchanged to
 * MtkPkt; it differs from MtkPkt only in its child-class override.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupKFourChain extends MtkPkt
{
    protected GroupKFourChain(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupKFourChain(final String originString)
    {
        super(originString);
    }


    protected GroupKFourChain(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupKFourChain(final byte[] originBytes, final String originString,
                              final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }


    @Override
    protected Class<? extends MtkPkt>[] getChildClasses()
    {
        // Hands only GroupKTwo.class to classesOf, which links this type to GroupKTwo instead of
        // to itself.
        return classesOf(GroupKTwo.class);
    }
}
