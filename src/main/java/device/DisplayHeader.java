/*
 * Immutable record of display parameters, a raw data blob and an optional legacy protocol version,
 * with the blob rendered as URL-safe Base64 for toString.
 */
package device;

import android.util.Base64;

public class DisplayHeader {

    public final int magic;
    public final int supportVersion;
    public final int width;
    public final int height;
    public final int colorMode;
    public final long space;
    public final byte[] data;
    public final Integer legacyProtocolVersion;
    public final boolean legacy;

    public DisplayHeader(int magic, int supportVersion, int width, int height, int colorMode, long space, byte[] data, Integer legacyProtocolVersion) {
        this.magic = magic;
        this.supportVersion = supportVersion;
        this.width = width;
        this.height = height;
        this.colorMode = colorMode;
        this.space = space;
        this.data = data;
        this.legacyProtocolVersion = legacyProtocolVersion;
        // Only a legacy version equal to 0 sets this flag. The null check comes first so that
        // unboxing a null version cannot throw.
        this.legacy = legacyProtocolVersion != null && legacyProtocolVersion == 0;
    }

    public String getDataBase64() {
        // An empty blob returns "" without encoding.
        if (data.length == 0) return "";
        // Trim removes the line terminator that Android Base64 appends unless NO_WRAP is given.
        return Base64.encodeToString(data, Base64.URL_SAFE).trim();
    }

    /**
     * True for any non-null version, including nonzero ones for which legacy stays false.
     */
    public boolean hasLegacyProtocol() {
        return legacyProtocolVersion != null;
    }

    @Override
    public String toString() {
        return "magic=" + magic + " supportVersion=" + supportVersion + " " + width + "x" + height + " colorMode=" + colorMode
                + " space=" + space + " legacyProtocolVersion=" + legacyProtocolVersion + " " + getDataBase64();
    }
}
