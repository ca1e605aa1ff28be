/*
 * MtkPkt subtype with no overrides: all four constructors hand raw bytes, the string form and,
 * where given, the split string arrays unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupHTwo extends MtkPkt
{


    protected GroupHTwo(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupHTwo(final String originString)
    {
        super(originString);
    }


    protected GroupHTwo(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupHTwo(final byte[] originBytes, final String originString,
                        final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }
}
