/*
 * Constants only: three groups of GATT UUIDs. Each group is a service with one characteristic the
 * app writes to and one it subscribes to for notifications. The secondary group has two service
 * UUIDs that share the same write and notify characteristics. The private constructor keeps the
 * class from being instantiated.
 */
package com.obvelio.fundo;

import android.os.ParcelUuid;

/**
 * The GATT services a watch carries FunDo frames on, each with its write and notify
 * characteristics.
 */
public final class GattProfile {
    private GattProfile() {
    }

    public static final ParcelUuid PRIMARY_SERVICE = ParcelUuid.fromString("c3e6fea0-e966-1000-8000-be99c223df6a");
    public static final ParcelUuid PRIMARY_WRITE = ParcelUuid.fromString("c3e6fea1-e966-1000-8000-be99c223df6a");
    public static final ParcelUuid PRIMARY_NOTIFY = ParcelUuid.fromString("c3e6fea2-e966-1000-8000-be99c223df6a");

    /**
     * These four are written in the standard Bluetooth base UUID form, differing only in their
     * 16-bit part.
     */
    public static final ParcelUuid SECONDARY_SERVICE = ParcelUuid.fromString("00004859-0000-1000-8000-00805f9b34fb");
    public static final ParcelUuid SECONDARY_SERVICE_ALT = ParcelUuid.fromString("0000fea0-0000-1000-8000-00805f9b34fb");
    public static final ParcelUuid SECONDARY_WRITE = ParcelUuid.fromString("000072ff-0000-1000-8000-00805f9b34fb");
    public static final ParcelUuid SECONDARY_NOTIFY = ParcelUuid.fromString("000065ff-0000-1000-8000-00805f9b34fb");

    public static final ParcelUuid TERTIARY_SERVICE = ParcelUuid.fromString("c3e6feb0-e966-1000-8000-be99c223df6a");
    public static final ParcelUuid TERTIARY_WRITE = ParcelUuid.fromString("c3e6feb1-e966-1000-8000-be99c223df6a");
    public static final ParcelUuid TERTIARY_NOTIFY = ParcelUuid.fromString("c3e6feb2-e966-1000-8000-be99c223df6a");
}
