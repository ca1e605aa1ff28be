package util;

import java.nio.charset.StandardCharsets;

/**
 * Byte helpers of the FOTA / link library. RACE fields are little endian.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    public static String toHexString(byte[] data) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (byte b : data) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** Four bytes, low byte first. */
    public static int bytesToInt(byte[] b) {
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }

    public static short toShort(byte high, byte low) {
        return (short) ((high & 0xFF) << 8 | (low & 0xFF));
    }

    /** Low byte first. */
    public static byte[] toBytes(short value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    /** Text up to the first zero byte. */
    public static String bytesToString(byte[] data) {
        int end = 0;
        while (end < data.length && data[end] != 0) end++;
        return new String(data, 0, end, StandardCharsets.UTF_8);
    }
}
