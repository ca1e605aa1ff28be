/*
 * A name and number pair, plus pack(), which serializes an array of them into one length-prefixed
 * byte buffer.
 */
package com.valbelia.bluetooth.bean;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A favourite contact pushed to the watch's flash.
 */
public class FavoriteContact {
    public final String name;
    public final String number;

    public FavoriteContact(String name, String number) {
        this.name = name;
        this.number = number;
    }

    /**
     * Count, then per contact: name length, UTF-8 name, number length, number.
     */
    public static byte[] pack(FavoriteContact[] contacts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // write(int) keeps only the low 8 bits, so a count of 256 contacts would be written as 0.
        out.write(contacts.length);
        for (FavoriteContact c : contacts) {
            // A null field becomes an empty string and packs as a single zero length byte.
            byte[] n = (c.name == null ? "" : c.name).getBytes(StandardCharsets.UTF_8);
            byte[] p = (c.number == null ? "" : c.number).getBytes(StandardCharsets.UTF_8);
            // Lengths are counted in UTF-8 bytes and capped at 255 to fit one byte, so longer text
            // is cut at byte 255 even inside a character. For example, "abc" packs as 03 61 62 63.
            out.write(Math.min(n.length, 255));
            out.write(n, 0, Math.min(n.length, 255));
            out.write(Math.min(p.length, 255));
            out.write(p, 0, Math.min(p.length, 255));
        }
        return out.toByteArray();
    }
}
