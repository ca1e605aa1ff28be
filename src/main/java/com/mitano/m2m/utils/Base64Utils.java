/*
 * Static Base64 helpers over byte arrays, using java.util.Base64's basic encoder and decoder.
 */
package com.mitano.m2m.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public abstract class Base64Utils {

    private static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    public static byte[] encode(final byte[] binaryData) {
        // Empty input is returned as the same array instance, not a copy; null input throws
        // NullPointerException here.
        if (binaryData.length == 0) {
            return binaryData;
        }
        return Base64.getEncoder().encode(binaryData);
    }


    public static byte[] decode(final byte[] base64Data) {
        if (base64Data.length == 0) {
            return base64Data;
        }
        return Base64.getDecoder().decode(base64Data);
    }
}
