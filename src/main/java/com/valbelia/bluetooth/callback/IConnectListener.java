package com.valbelia.bluetooth.callback;

import android.bluetooth.BluetoothDevice;

import com.valbelia.bluetooth.bean.BluetoothLeDevice;

/**
 * Connection events of the watch engine, delivered on the main thread.
 */
public interface IConnectListener {

    void onScanDevice(BluetoothLeDevice device);

    void onConnectDevice(BluetoothDevice device);

    /**
     * @param status   0, or the reason of a failure
     * @param newState 2 connecting, 3 connected, 4 disconnected, 5 bond auth sent, 6 bond auth rejected
     */
    void onConnectState(int status, int newState);

    /**
     * Raw bytes of a packet the watch sent (parse them with KCTBluetoothCommand).
     */
    void onCommand_d2a(byte[] data);
}
