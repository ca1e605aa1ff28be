/*
 * MtkPkt subtype with no overrides: each of its four constructors passes raw bytes, the string
 * form and, where given, the split string arrays unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupJOne extends MtkPkt
{
    protected GroupJOne(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupJOne(final String originString)
    {
        super(originString);
    }


    protected GroupJOne(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupJOne(final byte[] originBytes, final String originString,
                        final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }
}
