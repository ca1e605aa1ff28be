/*
 * Callback reporting a data packet that was written to a device.
 */
package ble.callback;

import android.bluetooth.BluetoothDevice;

import com.obvelio.android.ble.data.DataPacket;

public interface OnDataWrittenListener {
    public void onDataWritten(BluetoothDevice device, DataPacket data);
}
