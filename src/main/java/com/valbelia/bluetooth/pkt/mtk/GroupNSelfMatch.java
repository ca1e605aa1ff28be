/*
 * MtkPkt subtype that, once parts has at least four fields, takes its prefix from field 3 and its
 * suffix from field 2. isDifferent and isEncrypted both compare those two fields.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupNSelfMatch extends MtkPkt
{
    protected GroupNSelfMatch(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupNSelfMatch(final String originString)
    {
        super(originString);
    }


    protected GroupNSelfMatch(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupNSelfMatch(final byte[] originBytes, final String originString,
                              final String[] originStringArrays)
    {
        super(originBytes, originString, originStringArrays);
    }


        public boolean isDifferent()
    {
        return !getPrefix().equals(getSuffix());
    }


    @Override
    protected Class<? extends MtkPkt>[] getChildClasses()
    {
        // Passes both GroupNSelfMatch.class and PktB.class to classesOf.
        return classesOf(GroupNSelfMatch.class, PktB.class);
    }


    @Override
    public String getPrefix()
    {
        if (parts.length > 3)
        {
            return parts[3];
        }
        return super.getPrefix();
    }


    @Override
    public String getSuffix()
    {
        if (parts.length > 3)
        {
            return parts[2];
        }
        return super.getSuffix();
    }


    @Override
    public boolean isEncrypted()
    {
        // True when there are fewer than four fields or when fields 2 and 3 differ, so [a,b,K,K]
        // gives false and [a,b,K,L] gives true.
        return parts.length < 4 || !parts[2].equals(parts[3]);
    }
}
