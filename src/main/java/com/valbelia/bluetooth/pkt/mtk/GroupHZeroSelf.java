/*
 * MtkPkt subtype whose four constructors forward their arguments unchanged to MtkPkt; its only
 * behaviour of its own is the child-class override.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupHZeroSelf extends MtkPkt
{
    protected GroupHZeroSelf(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupHZeroSelf(final String originString)
    {
        super(originString);
    }


    protected GroupHZeroSelf(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupHZeroSelf(final byte[] originBytes, final String originString,
                             final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }


    @Override
    protected Class<? extends MtkPkt>[] getChildClasses()
    {
        // Passes only GroupHZeroSelf.class to classesOf, so this type names itself as its one
        // child class.
        return classesOf(GroupHZeroSelf.class);
    }
}
