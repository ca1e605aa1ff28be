/*
 * Holds the connection, target characteristic and on/off flag for a SET_NOTIFICATION request.
 * GattRequest.forNotification builds it only with a non-null characteristic, and the fields stay
 * fixed after construction since there are no setters.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

class NotificationPayload extends BaseRequest {

    private BluetoothGattCharacteristic characteristic;
    private boolean enabled;

    public NotificationPayload(BluetoothGatt gatt, BluetoothGattCharacteristic c, boolean enable) {
        this.gatt = gatt;
        this.characteristic = c;
        this.enabled = enable;
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
