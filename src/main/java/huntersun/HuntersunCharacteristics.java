/*
 * Holds the fixed UUIDs of a fast DFU GATT service and its TX and RX characteristics; the private
 * constructor keeps the class from being instantiated.
 */
package huntersun;

import java.util.UUID;

/**
 * The fast DFU service (advertised as BleUuids.OTA_SERVICE_ALT).
 */
public final class HuntersunCharacteristics {
    private HuntersunCharacteristics() {
    }

    public static final UUID FAST_DFU_SERVICE = UUID.fromString("a6ed0701-d344-460a-8075-b9e8ec90d71b");
    public static final UUID FAST_DFU_TX = UUID.fromString("a6ed0702-d344-460a-8075-b9e8ec90d71b");
    public static final UUID FAST_DFU_RX = UUID.fromString("a6ed0703-d344-460a-8075-b9e8ec90d71b");
}
