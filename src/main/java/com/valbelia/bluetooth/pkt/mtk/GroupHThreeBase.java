/*
 * MtkPkt subtype whose constructors forward their arguments unchanged to MtkPkt, and whose only
 * override fixes the timeout value.
 */
package com.valbelia.bluetooth.pkt.mtk;

import androidx.annotation.Nullable;

public class GroupHThreeBase extends MtkPkt
{
    protected GroupHThreeBase(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupHThreeBase(final String originString)
    {
        super(originString);
    }


    protected GroupHThreeBase(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupHThreeBase(final byte[] originBytes, final String originString,
                              final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }


    @Override
    @Nullable
    public Long getTimeout()
    {
        // Always returns zero and never null, although the @Nullable annotation on this override
        // would allow a null result.
        return 0L;
    }
}
