/*
 * MtkPkt subtype with no overrides: all four constructors hand raw bytes, the string form and,
 * where given, the split string arrays unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupITwo extends MtkPkt
{


    protected GroupITwo(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupITwo(final String originString)
    {
        super(originString);
    }


    protected GroupITwo(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupITwo(final byte[] originBytes, final String originString,
                        final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }
}
