/*
 * MtkPkt subtype whose four constructors forward their bytes, string and string arrays unchanged
 * to MtkPkt; its only behaviour of its own is the child-class override below.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupGFourChain extends MtkPkt
{
    protected GroupGFourChain(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupGFourChain(final String originString)
    {
        super(originString);
    }


    protected GroupGFourChain(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupGFourChain(final byte[] originBytes, final String originString,
                              final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }


    @Override
    protected Class<? extends MtkPkt>[] getChildClasses()
    {
        // Hands only PktG2.class to classesOf, which links this type to PktG2 instead of to
        // itself.
        return classesOf(PktG2.class);
    }
}
