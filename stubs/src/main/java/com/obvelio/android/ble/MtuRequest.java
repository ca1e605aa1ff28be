// Stand-in for the obfuscated BLE helper library (com.obvelio.android.ble, P1/R1/S1/a2): only what the watch engine's Conn calls.
package com.obvelio.android.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

/** MTU request: t0 the new MTU, v0 failure. */
public class MtuRequest extends Request {
    private final int mtu;
    private P1.g_2 mtuCallback;

    MtuRequest(n3_2 manager, int mtu) {
        super(manager);
        this.mtu = mtu;
    }

    public MtuRequest t0(P1.g_2 callback) {
        this.mtuCallback = callback;
        return this;
    }

    public MtuRequest v0(P1.e_2 fail) {
        this.fail = fail;
        return this;
    }

    void notifyMtu(BluetoothDevice device, int newMtu) {
        if (mtuCallback != null) mtuCallback.a(device, newMtu);
    }

    @Override
    boolean start(BluetoothGatt gatt) {
        return gatt.requestMtu(mtu);
    }
}
