/*
 * Callback reporting a device's traffic and electricity figures as integers.
 */
package ble.callback;

import android.bluetooth.BluetoothDevice;

public interface OnStatusUpdateListener {

    void onStatusUpdate(BluetoothDevice device, int traffic, int electricity);
}
