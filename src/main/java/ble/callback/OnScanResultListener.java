/*
 * Scan callback carrying a device with its RSSI, connection and bond status codes.
 */
package ble.callback;

import android.bluetooth.BluetoothDevice;

public interface OnScanResultListener {
    void onScanResult(BluetoothDevice device, int rssi, int connStatus, int bondStatus);
}
