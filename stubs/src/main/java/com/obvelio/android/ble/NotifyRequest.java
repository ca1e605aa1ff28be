// Stand-in for the obfuscated BLE helper library (com.obvelio.android.ble, P1/R1/S1/a2): only what the watch engine's Conn calls.
package com.obvelio.android.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

/** Enables notifications of a characteristic (its CCCD): z0 failure. */
public class NotifyRequest extends Request {
    private final BluetoothGattCharacteristic characteristic;

    NotifyRequest(n3_2 manager, BluetoothGattCharacteristic characteristic) {
        super(manager);
        this.characteristic = characteristic;
    }

    public NotifyRequest z0(P1.e_2 fail) {
        this.fail = fail;
        return this;
    }

    @Override
    @SuppressWarnings("deprecation")
    boolean start(BluetoothGatt gatt) {
        if (!gatt.setCharacteristicNotification(characteristic, true)) {
            return false;
        }
        BluetoothGattDescriptor cccd = characteristic.getDescriptor(n3_2.CCCD);
        if (cccd == null) {
            return false;
        }
        cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        return gatt.writeDescriptor(cccd);
    }
}
