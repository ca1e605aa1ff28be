package com.valbelia.bluetooth.bean;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbelia.bluetooth.le.scanner.ScanRecord;
import com.valbelia.bluetooth.le.scanner.ScanResult;

/**
 * A watch found by a scan (or named by the app). deviceType holds the category in its low 16 bits
 * (1 KCT LE, 2 MTK, 3 LE that pairs first, 4 LE OTA) and the mode in its high bits, e.g. 131074 is
 * category 2, mode 2.
 */
public class BluetoothLeDevice {

    private final BluetoothDevice device;
    private final String name;
    @Nullable
    private final ScanResult scanResult;
    @Nullable
    private final ScanRecord scanRecord;
    private final int deviceType;
    private boolean shouldPairBeforeConnectGatt;
    private boolean encryptIfSupported;
    private boolean boundAuthIfSupported;

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, @Nullable ScanResult scanResult,
                             @Nullable ScanRecord scanRecord, int deviceType, boolean shouldPairBeforeConnectGatt) {
        this.device = device;
        this.name = name;
        this.scanResult = scanResult;
        this.scanRecord = scanRecord;
        this.deviceType = deviceType;
        this.shouldPairBeforeConnectGatt = shouldPairBeforeConnectGatt;
    }

    @NonNull
    public BluetoothDevice getDevice() {
        return device;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public String getAddress() {
        return device.getAddress();
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getDeviceCategory() {
        return deviceType & 0xffff;
    }

    public int getDeviceMode() {
        return deviceType >>> 16;
    }

    public boolean isMtkCategory() {
        return getDeviceCategory() == 2;
    }

    public boolean isKctLeCategory() {
        int category = getDeviceCategory();
        return category == 1 || category == 3 || category == 4;
    }

    /**
     * MTK mode 0 is the wearable library's default mode.
     */
    public boolean prefersDefaultMode() {
        return getDeviceMode() == 0;
    }

    /**
     * A watch advertising under one of the bootloader names runs its DFU target.
     */
    public boolean isDfuMode() {
        return name != null && (name.contains("DfuTarg") || name.equals("Goodix_DFU") || name.equals("SiFli_DFU")
                || name.equals("Huntersun-BLE") || name.equals("HS-OTA"));
    }

    public boolean shouldPairBeforeConnectGatt() {
        return shouldPairBeforeConnectGatt;
    }

    public void setShouldPairBeforeConnectGatt(boolean shouldPairBeforeConnectGatt) {
        this.shouldPairBeforeConnectGatt = shouldPairBeforeConnectGatt;
    }

    public void setEncryptIfSupported(boolean encryptIfSupported) {
        this.encryptIfSupported = encryptIfSupported;
    }

    public void setBoundAuthIfSupported(boolean boundAuthIfSupported) {
        this.boundAuthIfSupported = boundAuthIfSupported;
    }

    /**
     * The bond-auth exchange runs when the app asked for it.
     */
    public boolean requiresBond() {
        return boundAuthIfSupported;
    }

    /**
     * The FF00 handshake (link encryption) runs when the app asked for it.
     */
    public boolean supportsHandshake() {
        return encryptIfSupported;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BluetoothLeDevice)) return false;
        return device.equals(((BluetoothLeDevice) o).device);
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "BluetoothLeDevice{" + device.getAddress() + ", name=" + name + ", deviceType=" + deviceType + "}";
    }
}
