/*
 * MtkPkt subtype that takes its suffix from field 3 and its prefix from field 4 of parts. It
 * defers to MtkPkt when field 3 holds "|" or when there are fewer than five fields, and
 * isDifferent and isEncrypted both build on those two fields.
 */
package com.valbelia.bluetooth.pkt.mtk;

public class GroupKSelfMatch extends MtkPkt
{
    protected GroupKSelfMatch(final byte[] originBytes)
    {
        super(originBytes);
    }


    protected GroupKSelfMatch(final String originString)
    {
        super(originString);
    }


    protected GroupKSelfMatch(final byte[] originBytes, final String originString)
    {
        super(originBytes, originString);
    }


    protected GroupKSelfMatch(final byte[] originBytes, final String originString,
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
        return classesOf(GroupKSelfMatch.class);
    }


    @Override
    public String getPrefix()
    {
        // With four fields and no "|" in field 3, this falls through to MtkPkt.
        if (parts.length > 3)
        {
            if (parts[3].contains("|"))
            {
                return super.getPrefix();
            }
            else if (parts.length > 4)
            {
                // For example, parts [a,b,c,X,Y] give prefix Y and suffix X, so isDifferent
                // returns true.
                return parts[4];
            }
        }
        return super.getPrefix();
    }


    @Override
    public String getSuffix()
    {
        if (parts.length > 3)
        {
            if (parts[3].contains("|"))
            {
                return super.getSuffix();
            }
            else if (parts.length > 4)
            {
                return parts[3];
            }
        }
        return super.getSuffix();
    }


    @Override
    public boolean isEncrypted()
    {
        if (parts.length > 3 && parts[3].contains("|"))
        {
            // A "|" in field 3 marks the packet as not encrypted.
            return false;
        }
        else
        {
            // Without "|", the result is true unless fields 3 and 4 match, so [a,b,c,K,K] gives
            // false and any four-field packet gives true.
            return parts.length < 5 || !parts[3].equals(parts[4]);
        }
    }
}
