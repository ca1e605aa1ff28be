/*
 * MtkPkt subtype whose four constructors forward their arguments unchanged to MtkPkt; its only
 * behaviour of its own is the child-class override.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupGSelf extends MtkPkt
{
    protected GroupGSelf(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupGSelf(final String originString)
    {
        super(originString);
    }


    protected GroupGSelf(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupGSelf(final byte[] originBytes, final String originString,
                         final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }


    @Override
    protected Class<? extends MtkPkt>[] getChildClasses()
    {
        // Passes only GroupGSelf.class to classesOf, so this type names itself as its one child
        // class.
        return classesOf(GroupGSelf.class);
    }
}
