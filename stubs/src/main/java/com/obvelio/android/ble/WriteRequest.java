// Stand-in for the obfuscated BLE helper library (com.obvelio.android.ble, P1/R1/S1/a2): only what the watch engine's Conn calls.
package com.obvelio.android.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/** Characteristic write: y0 started, u0 written (with the bytes), z0 failure, w0 invalid. */
public class WriteRequest extends Request {
    private final BluetoothGattCharacteristic characteristic;
    private final byte[] data;
    private final int writeType;
    private P1.d_2 dataSent;

    WriteRequest(n3_2 manager, BluetoothGattCharacteristic characteristic, byte[] data, int writeType) {
        super(manager);
        this.characteristic = characteristic;
        this.data = data;
        this.writeType = writeType;
    }

    public WriteRequest y0(P1.a_2 before) {
        this.before = before;
        return this;
    }

    public WriteRequest u0(P1.d_2 dataSent) {
        this.dataSent = dataSent;
        return this;
    }

    public WriteRequest z0(P1.e_2 fail) {
        this.fail = fail;
        return this;
    }

    public WriteRequest w0(P1.f_2 invalid) {
        this.invalid = invalid;
        return this;
    }

    void notifyData(BluetoothDevice device) {
        if (dataSent != null) dataSent.a(device, new com.obvelio.android.ble.data.a_2(data));
    }

    @Override
    @SuppressWarnings("deprecation")
    boolean start(BluetoothGatt gatt) {
        if (before != null) before.a(gatt.getDevice());
        characteristic.setWriteType(writeType);
        characteristic.setValue(data);
        return gatt.writeCharacteristic(characteristic);
    }
}
