/*
 * Callback for a device whose connection status changed, given as an integer code.
 */
package ble.callback;

import android.bluetooth.BluetoothDevice;

/**
 * 连接状态的变化.
 */
public interface OnConnectionChangedListener {
    public void onConnectionChanged(BluetoothDevice device, int status);
}
