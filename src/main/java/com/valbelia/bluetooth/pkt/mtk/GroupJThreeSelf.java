/*
 * MtkPkt subtype whose four constructors forward bytes, string and string arrays unchanged to
 * MtkPkt; it differs from MtkPkt only in its child-class override.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupJThreeSelf extends MtkPkt
{
    protected GroupJThreeSelf(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupJThreeSelf(final String originString)
    {
        super(originString);
    }


    protected GroupJThreeSelf(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupJThreeSelf(final byte[] originBytes, final String originString,
                              final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }


    @Override
    protected Class<? extends MtkPkt>[] getChildClasses()
    {
        // Passes only GroupJThreeSelf.class to classesOf, so this type names itself as its one
        // child class.
        return classesOf(GroupJThreeSelf.class);
    }
}
