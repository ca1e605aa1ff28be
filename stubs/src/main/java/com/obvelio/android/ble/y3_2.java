// Stand-in for the obfuscated BLE helper library (com.obvelio.android.ble, P1/R1/S1/a2): only what the watch engine's Conn calls.
package com.obvelio.android.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

/**
 * Connect request: B0 legacy connect (no LE transport), C0 retries, G0 timeout (ms), D0 failure,
 * A0 invalid; S() starts it, J0() cancels a connection still pending.
 */
public class y3_2 extends Request {
    final BluetoothDevice device;
    boolean legacy;
    int retries;
    long timeout;
    int attempts;

    y3_2(n3_2 manager, BluetoothDevice device) {
        super(manager);
        this.device = device;
    }

    public y3_2 B0(boolean legacy) {
        this.legacy = legacy;
        return this;
    }

    public y3_2 C0(int retries) {
        this.retries = retries;
        return this;
    }

    public y3_2 G0(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public y3_2 D0(P1.e_2 fail) {
        this.fail = fail;
        return this;
    }

    public y3_2 A0(P1.f_2 invalid) {
        this.invalid = invalid;
        return this;
    }

    @Override
    public void S() {
        manager.handler.post(() -> manager.startConnect(this));
    }

    public void J0() {
        manager.handler.post(() -> manager.cancelConnect(this));
    }

    @Override
    boolean start(BluetoothGatt gatt) {
        return false;
    }
}
