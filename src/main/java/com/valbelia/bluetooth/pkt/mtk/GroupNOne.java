/*
 * MtkPkt subtype with no overrides: all four constructors hand raw bytes, the string form and,
 * where given, the split string arrays unchanged to the matching MtkPkt constructor.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupNOne extends MtkPkt
{
    protected GroupNOne(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupNOne(final String originString)
    {
        super(originString);
    }


    protected GroupNOne(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupNOne(final byte[] originBytes, final String originString,
                        final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }
}
