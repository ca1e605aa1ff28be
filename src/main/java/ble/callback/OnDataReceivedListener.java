/*
 * Callback delivering a data packet received from a Bluetooth device.
 */
package ble.callback;

import android.bluetooth.BluetoothDevice;

import com.obvelio.android.ble.data.DataPacket;

public interface OnDataReceivedListener {
    public void onDataReceived(BluetoothDevice device, DataPacket data);
}
