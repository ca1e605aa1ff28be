/*
 * Callback invoked with the device that has just disconnected.
 */
package ble.callback;

import android.bluetooth.BluetoothDevice;

public interface OnDeviceDisconnectedListener {
    /**
     * 设备断开连接
     */
    public void onDeviceDisconnected(BluetoothDevice device);
}
