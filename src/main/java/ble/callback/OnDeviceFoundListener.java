/*
 * Callback handing over a Bluetooth device that was found.
 */
package ble.callback;

import android.bluetooth.BluetoothDevice;

public interface OnDeviceFoundListener {

    public void onDeviceFound(BluetoothDevice device);
}
