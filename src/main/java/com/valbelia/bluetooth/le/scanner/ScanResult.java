/*
 * Immutable holder for one scan hit: the device, its parsed advertising record (null when the
 * platform gave none) and the RSSI reported by the platform.
 */
package com.valbelia.bluetooth.le.scanner;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScanResult {
    private final BluetoothDevice device;
    @Nullable
    private final ScanRecord scanRecord;
    private final int rssi;

    public ScanResult(@NonNull BluetoothDevice device, @Nullable ScanRecord scanRecord, int rssi) {
        this.device = device;
        this.scanRecord = scanRecord;
        this.rssi = rssi;
    }

    @NonNull
    public BluetoothDevice getDevice() {
        return device;
    }

    @Nullable
    public ScanRecord getScanRecord() {
        return scanRecord;
    }

    public int getRssi() {
        return rssi;
    }
}
