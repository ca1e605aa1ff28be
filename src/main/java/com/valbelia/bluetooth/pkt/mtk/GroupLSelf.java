/*
 * MtkPkt subtype whose four constructors forward their arguments unchanged to MtkPkt; its only
 * behaviour of its own is the child-class override.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupLSelf extends MtkPkt
{
    protected GroupLSelf(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupLSelf(final String originString)
    {
        super(originString);
    }


    protected GroupLSelf(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupLSelf(final byte[] originBytes, final String originString,
                         final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }


    @Override
    protected Class<? extends MtkPkt>[] getChildClasses()
    {
        // Passes only GroupLSelf.class to classesOf, so this type names itself as its one child
        // class.
        return classesOf(GroupLSelf.class);
    }
}
