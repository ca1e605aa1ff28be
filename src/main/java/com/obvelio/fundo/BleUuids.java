/*
 * Holds fixed Bluetooth LE service UUIDs as shared constants, two as java.util.UUID and the rest
 * as ParcelUuid. Most follow the Bluetooth base form xxxxxxxx-0000-1000-8000-00805f9b34fb, and the
 * others are full 128-bit values. The class is abstract and has only static fields, so callers use
 * the constants directly.
 */
package com.obvelio.fundo;

import android.os.ParcelUuid;

import java.util.UUID;

public abstract class BleUuids {
    /**
     * Built from its two 64-bit halves. With the leading zeros restored, it equals the string form
     * 00001800-0000-1000-8000-00805f9b34fb, and the next line likewise gives
     * 00001801-0000-1000-8000-00805f9b34fb.
     */
    public static final UUID IGNORED_SERVICE = new UUID(0x180000001000L, 0x800000805F9B34FBL);
    public static final UUID IGNORED_SERVICE_ALT = new UUID(0x180100001000L, 0x800000805F9B34FBL);
    public static final ParcelUuid PAIR_FLAG_SERVICE = ParcelUuid.fromString("00001812-0000-1000-8000-00805f9b34fb");
    public static final ParcelUuid DFU_SCAN_SERVICE = ParcelUuid.fromString("00001530-1212-efde-1523-785feabcd123");
    public static final ParcelUuid DFU_SERVICE = ParcelUuid.fromString("0000fe59-0000-1000-8000-00805f9b34fb");
    public static final ParcelUuid FFC_SERVICE = ParcelUuid.fromString("f000ffc0-0451-4000-b000-000000000000");
    public final static ParcelUuid OTA_SERVICE = ParcelUuid.fromString("a6ed0401-d344-460a-8075-b9e8ec90d71b");
    public final static ParcelUuid OTA_SERVICE_ALT = ParcelUuid.fromString("a6ed0701-d344-460a-8075-b9e8ec90d71b");
    public final static ParcelUuid SIFLI_SERVICE = ParcelUuid.fromString("00000000-0000-0000-6473-5f696c666973");
    /**
     * fromString parses the hex digits as numbers, so upper- and lower-case spellings give equal
     * UUIDs. This one matches a lower-case parse of the same text.
     */
    public final static ParcelUuid MAC_SERVICE = ParcelUuid.fromString("C3E6FEA0-E966-1000-8000-BE99C223DF6A");
    public final static ParcelUuid serviceC3e6fea1 = ParcelUuid.fromString("C3E6FEA1-E966-1000-8000-BE99C223DF6A");
    public final static ParcelUuid serviceC3e6fea2 = ParcelUuid.fromString("C3E6FEA2-E966-1000-8000-BE99C223DF6A");
    public final static ParcelUuid MAC_SERVICE_ALT = ParcelUuid.fromString("0000fea0-0000-1000-8000-00805f9b34fb");
    public final static ParcelUuid ADDRESS_SERVICE = ParcelUuid.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
    public final static ParcelUuid PAIR_SERVICE = ParcelUuid.fromString("00002502-0000-1000-8000-00805f9b34fb");
    public final static ParcelUuid PAIR_REMOTE_SERVICE = ParcelUuid.fromString("00002503-0000-1000-8000-00805f9b34fb");
    public final static ParcelUuid service3802 = ParcelUuid.fromString("00003802-0000-1000-8000-00805f9b34fb");
    public final static ParcelUuid GENERIC_SERVICE = ParcelUuid.fromString("0783B03E-8535-B5A0-7140-A304D2495CB7");
    public final static ParcelUuid GENERIC_SERVICE_ALT = ParcelUuid.fromString("b75c49d2-04a3-4071-a0b5-35853eb08307");
    /**
     * Differs from GENERIC_SERVICE only in its last hex digit (cba against cb7), and the constant
     * on the next line ends in cb8. They are distinct UUIDs and never equal one another.
     */
    public final static ParcelUuid GENERIC_SERVICE_EXTRA = ParcelUuid.fromString("0783b03e-8535-b5a0-7140-a304d2495cba");
    public final static ParcelUuid service0783b03eCb8 = ParcelUuid.fromString("0783b03e-8535-b5a0-7140-a304d2495cb8");
    public final static ParcelUuid service4859 = ParcelUuid.fromString("00004859-0000-1000-8000-00805f9b34fb");
    public final static ParcelUuid service72ff = ParcelUuid.fromString("000072ff-0000-1000-8000-00805f9b34fb");
    public final static ParcelUuid service65ff = ParcelUuid.fromString("000065ff-0000-1000-8000-00805f9b34fb");
    public final static ParcelUuid EXTENDED_SERVICE = ParcelUuid.fromString("0000ae00-0000-1000-8000-00805f9b34fb");
    public final static ParcelUuid serviceAe01 = ParcelUuid.fromString("0000ae01-0000-1000-8000-00805f9b34fb");
    public final static ParcelUuid serviceAe02 = ParcelUuid.fromString("0000ae02-0000-1000-8000-00805f9b34fb");
    public final static ParcelUuid serviceC3e6feb0 = ParcelUuid.fromString("c3e6feb0-e966-1000-8000-be99c223df6a");
    public final static ParcelUuid EXTENDED_SERVICE_ALT = ParcelUuid.fromString("00006262-0000-1000-8000-00805f9b34fb");

    /**
     * This is the same object as GENERIC_SERVICE, so both == and equals hold.
     */
    public final static ParcelUuid alias = GENERIC_SERVICE;
}
