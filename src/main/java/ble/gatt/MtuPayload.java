/*
 * Holds the connection and MTU value for a SET_MTU request; when built by GattRequest.forMtu the
 * value is already clamped to 23..517.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;

class MtuPayload extends BaseRequest {

    private int mtu;

    public MtuPayload(BluetoothGatt gatt, int mtu) {
        this.gatt = gatt;
        this.mtu = mtu;
    }

    public int getMtu() {
        return mtu;
    }
}
