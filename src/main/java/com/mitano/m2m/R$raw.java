/*
 * Holds raw resource IDs with type byte 0x11, e.g. keep = 2131821030 = 0x7F1101E6, entry 486.
 */
package com.mitano.m2m;

public final class R$raw {
    private R$raw() {
    }

    public static final int keep = 2131821030;
    public static final int refund_policy_2022_1_17 = 2131821032;
    public static final int wechat_rings = 2131821033;
}
