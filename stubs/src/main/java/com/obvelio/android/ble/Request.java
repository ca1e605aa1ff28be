// Stand-in for the obfuscated BLE helper library (com.obvelio.android.ble, P1/R1/S1/a2): only what the watch engine's Conn calls.
package com.obvelio.android.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import androidx.annotation.Nullable;

/**
 * A queued GATT request of n3_2: S() queues it.
 */
public abstract class Request {
    final n3_2 manager;
    @Nullable
    P1.a_2 before;
    @Nullable
    P1.a_2 success;
    @Nullable
    P1.e_2 fail;
    @Nullable
    P1.f_2 invalid;

    Request(n3_2 manager) {
        this.manager = manager;
    }

    /**
     * Starts the request; false when the GATT call was refused.
     */
    abstract boolean start(BluetoothGatt gatt);

    public void S() {
        manager.enqueue(this);
    }

    void notifySuccess(@Nullable BluetoothDevice device) {
        if (success != null && device != null) success.a(device);
    }

    void notifyFail(@Nullable BluetoothDevice device, int status) {
        if (fail != null && device != null) fail.a(device, status);
    }

    void notifyInvalid() {
        if (invalid != null) invalid.a();
    }
}
