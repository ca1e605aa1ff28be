/*
 * Holds a fixed Bluetooth descriptor UUID as a shared constant.
 */
package uuids;

import java.util.UUID;

public final class GattUuids {
    /**
     * Private, so no instances.
     */
    private GattUuids() {
    }

    /** Client Characteristic Configuration descriptor. */
    public static final UUID clientConfigUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
