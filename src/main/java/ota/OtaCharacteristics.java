/*
 * Holds the fixed UUIDs of an OTA GATT service and of its write, read and notify characteristics;
 * the private constructor keeps the class from being instantiated.
 */
package ota;

import java.util.UUID;

/**
 * The OTA service of Goodix-platform watches (advertised as BleUuids.OTA_SERVICE).
 */
public final class OtaCharacteristics {
    private OtaCharacteristics() {
    }

    public static final UUID SERVICE_UUID = UUID.fromString("a6ed0401-d344-460a-8075-b9e8ec90d71b");
    public static final UUID WRITE_CHARACTERISTIC_UUID = UUID.fromString("a6ed0402-d344-460a-8075-b9e8ec90d71b");
    public static final UUID READ_CHARACTERISTIC_UUID = UUID.fromString("a6ed0403-d344-460a-8075-b9e8ec90d71b");
    public static final UUID NOTIFY_CHARACTERISTIC_UUID = UUID.fromString("a6ed0404-d344-460a-8075-b9e8ec90d71b");
}
