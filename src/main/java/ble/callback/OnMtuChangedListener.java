/*
 * Callback reporting the MTU value now in effect for a device.
 */
package ble.callback;

import android.bluetooth.BluetoothDevice;

public interface OnMtuChangedListener {
    void onMtuChanged(BluetoothDevice device, int mtu);
}
