/*
 * MtkPkt subtype with no overrides: each of its four constructors passes raw bytes, the string
 * form and, where given, the split string arrays unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupOZero extends MtkPkt
{
    protected GroupOZero(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupOZero(final String originString)
    {
        super(originString);
    }


    protected GroupOZero(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupOZero(final byte[] originBytes, final String originString,
                         final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }
}
