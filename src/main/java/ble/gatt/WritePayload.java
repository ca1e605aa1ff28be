/*
 * Holds the connection, characteristic and bytes for a WRITE_CHARACTERISTIC request.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

class WritePayload extends BaseRequest {

    private BluetoothGattCharacteristic characteristic;
    /**
     * The array reference is stored as passed, so later changes by the caller show up in getData.
     */
    private byte[] data;

    public WritePayload(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] data) {
        this.gatt = gatt;
        this.characteristic = characteristic;
        this.data = data;
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    public byte[] getData() {
        return data;
    }
}
