/*
 * MtkPkt subtype with no overrides: all four constructors hand raw bytes, the string form and,
 * where given, the split string arrays unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupLOne extends MtkPkt
{
    protected GroupLOne(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupLOne(final String originString)
    {
        super(originString);
    }


    protected GroupLOne(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupLOne(final byte[] originBytes, final String originString,
                        final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }
}
