/*
 * Each method has an empty body, so a subclass overrides only the events it needs and the rest are
 * dropped.
 */
package com.valbelia.bluetooth.callback;

import com.valbelia.bluetooth.bean.BluetoothLeDevice;

import java.util.List;

/**
 * Watches found by BtHelper.startScan.
 */
public abstract class ScanCallback {
    public void onScanResult(int callbackType, BluetoothLeDevice device) {
    }

    public void onBatchScanResults(List<BluetoothLeDevice> devices) {
    }

    public void onScanFailed(int errorCode) {
    }
}
