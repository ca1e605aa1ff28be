/*
 * MtkPkt subtype whose four constructors forward their arguments unchanged to MtkPkt; its only
 * behaviour of its own is the child-class override.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupIEmpty extends MtkPkt
{
    protected GroupIEmpty(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupIEmpty(final String originString)
    {
        super(originString);
    }


    protected GroupIEmpty(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupIEmpty(final byte[] originBytes, final String originString,
                          final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }


    @Override
    protected Class<? extends MtkPkt>[] getChildClasses()
    {
        // Calls classesOf with no classes at all, so it receives an empty argument list, unlike
        // the types that pass one or two classes.
        return classesOf();
    }
}
