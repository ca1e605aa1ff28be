/*
 * MtkPkt subtype with no overrides: each of its four constructors passes raw bytes, the string
 * form and, where given, the split string arrays unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupLZero extends MtkPkt
{
    protected GroupLZero(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupLZero(final String originString)
    {
        super(originString);
    }


    protected GroupLZero(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupLZero(final byte[] originBytes, final String originString,
                         final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }
}
