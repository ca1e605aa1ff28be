package com.mitano.m2m.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class DigestUtils {

    private static final char[] HEX_CHARS = {
            '0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E',
            'F'
    };

    /**
     * byte[] to Hex string
     *
     * @param src bytes to be converted
     * @return Hex string
     */
    public static String bytesToHex(byte[] src) {
        return bytesToHexWithCase(src, false);
    }

    /**
     * byte[] to Hex string
     *
     * @param src       bytes to be converted
     * @param upperCase whether to use uppercase letters
     * @return Hex string
     */
    public static String bytesToHexWithCase(byte[] src, boolean upperCase) {
        if (src == null) return "";

        final char[] HEX = HEX_CHARS;
        final int srcLen = src.length;
        if (srcLen <= 0) return "";

        final char[] dest = new char[srcLen << 1];
        int dstIndex = 0;
        int b;
        for (int i = 0; i < srcLen; ++i) {
            b = src[i];
            dest[dstIndex++] = HEX[(b >> 4) & 0xF];
            dest[dstIndex++] = HEX[b & 0xF];
        }
        String hex = new String(dest);
        return upperCase ? hex : hex.toLowerCase(java.util.Locale.ROOT);
    }

    /**
     * Compute digest
     *
     * @param data for computing digest
     * @return digest result or null for error
     */
    public static byte[] digest(byte[] data) {
        return computeDigest(data, "");
    }

    /**
     * Compute digest of string and return hex format result of digest
     *
     * @param s for computing digest
     * @return hex format result string of digest or "" if the param err
     */
    public static String digestHexOfString(String s) {
        if (s == null || s.length() == 0) return "";

        return digestHexOfBytes(s.getBytes());
    }

    /**
     * Compute digest of bytes and return hex format result of digest
     *
     * @param data for computing digest
     * @return hex format result string of digest
     */
    public static String digestHexOfBytes(byte[] data) {
        return bytesToHex(digest(data));
    }

    /**
     * Compute SHA-1 digest
     *
     * @param data for computing digest
     * @return digest result or null for error
     */
    public static byte[] sha1(byte[] data) {
        return computeDigest(data, "SHA-1");
    }

    /**
     * Compute SHA-1 digest of string and return hex format result of digest
     *
     * @param s for computing digest
     * @return hex format result string of digest or "" if the param err
     */
    public static String sha1HexOfString(String s) {
        if (s == null || s.length() == 0) return "";

        return sha1HexOfBytes(s.getBytes());
    }

    /**
     * Compute SHA-1 digest of bytes and return hex format result of digest
     *
     * @param data for computing digest
     * @return hex format result string of digest
     */
    public static String sha1HexOfBytes(byte[] data) {
        return bytesToHex(sha1(data));
    }

    static byte[] computeDigest(byte[] data, String algorithm) {
        if (data == null || data.length <= 0) return null;

        try {
            final MessageDigest digester = MessageDigest.getInstance(algorithm);
            digester.update(data);
            return digester.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
