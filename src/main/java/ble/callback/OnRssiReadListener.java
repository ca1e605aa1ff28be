/*
 * Callback delivering an RSSI value read for a device.
 */
package ble.callback;

import android.bluetooth.BluetoothDevice;

public interface OnRssiReadListener {
    void onRssiRead(BluetoothDevice device, int rssi);
}
