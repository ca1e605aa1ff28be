// Stand-in for the obfuscated BLE helper library (com.obvelio.android.ble, P1/R1/S1/a2): only what the watch engine's Conn calls.
package com.obvelio.android.ble.data;

/** Bytes written or notified. */
public class a_2 {
    private final byte[] value;

    public a_2(byte[] value) {
        this.value = value;
    }

    public byte[] a() {
        return value;
    }
}
