// Stand-in for the obfuscated BLE helper library (com.obvelio.android.ble, P1/R1/S1/a2): only what the watch engine's Conn calls.
package com.obvelio.android.ble;

import android.bluetooth.BluetoothGatt;

/** Disconnect: z0 timeout (ms), x0 done, w0 failure, v0 invalid (not connected). Runs at once. */
public class DisconnectRequest extends Request {
    long timeout;

    DisconnectRequest(n3_2 manager) {
        super(manager);
    }

    public DisconnectRequest z0(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public DisconnectRequest x0(P1.a_2 success) {
        this.success = success;
        return this;
    }

    public DisconnectRequest w0(P1.e_2 fail) {
        this.fail = fail;
        return this;
    }

    public DisconnectRequest v0(P1.f_2 invalid) {
        this.invalid = invalid;
        return this;
    }

    @Override
    public void S() {
        manager.handler.post(() -> manager.startDisconnect(this));
    }

    @Override
    boolean start(BluetoothGatt gatt) {
        return false;
    }
}
