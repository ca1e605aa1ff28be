// Stand-in for the obfuscated BLE helper library (com.obvelio.android.ble, P1/R1/S1/a2): only what the watch engine's Conn calls.
package com.obvelio.android.ble;

import java.util.UUID;

/** Where the notifications of one characteristic go: b sets the callback. */
public class ValueChangedCallback {
    private final n3_2 manager;
    private final UUID uuid;

    ValueChangedCallback(n3_2 manager, UUID uuid) {
        this.manager = manager;
        this.uuid = uuid;
    }

    public ValueChangedCallback b(P1.c_2 callback) {
        manager.setNotifyCallback(uuid, callback);
        return this;
    }
}
