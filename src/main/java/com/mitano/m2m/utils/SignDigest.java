package com.mitano.m2m.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/** The request signature of the signing interceptors: MD5 of the signed text, as lowercase hex. */
public abstract class SignDigest {

    public static String digest(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signature sent in upper case (the camera service's form). */
    public static String sign(String text) {
        return digest(text).toUpperCase(Locale.ROOT);
    }
}
