/*
 * Immutable scan filter made through Builder and turned into a platform ScanFilter by
 * toPlatform(). Fields that were never set are left out of the platform filter.
 */
package com.valbelia.bluetooth.le.scanner;

import android.os.ParcelUuid;

import androidx.annotation.Nullable;

public class ScanFilter {
    @Nullable
    final ParcelUuid serviceUuid;
    @Nullable
    final String deviceName;
    /**
     * -1, the builder's default, means no manufacturer filter.
     */
    final int manufacturerId;
    @Nullable
    final byte[] manufacturerData;

    private ScanFilter(@Nullable ParcelUuid serviceUuid, @Nullable String deviceName, int manufacturerId,
                       @Nullable byte[] manufacturerData) {
        this.serviceUuid = serviceUuid;
        this.deviceName = deviceName;
        this.manufacturerId = manufacturerId;
        this.manufacturerData = manufacturerData;
    }

    android.bluetooth.le.ScanFilter toPlatform() {
        android.bluetooth.le.ScanFilter.Builder b = new android.bluetooth.le.ScanFilter.Builder();
        if (serviceUuid != null) b.setServiceUuid(serviceUuid);
        if (deviceName != null) b.setDeviceName(deviceName);
        // Any id of 0 or more adds a manufacturer filter; null data is passed as an empty array.
        if (manufacturerId >= 0) b.setManufacturerData(manufacturerId, manufacturerData == null ? new byte[0] : manufacturerData);
        return b.build();
    }

    public static class Builder {
        private ParcelUuid serviceUuid;
        private String deviceName;
        /**
         * Stays -1 unless setManufacturerData is called, which keeps the manufacturer filter off.
         */
        private int manufacturerId = -1;
        private byte[] manufacturerData;

        public Builder setServiceUuid(ParcelUuid serviceUuid) {
            this.serviceUuid = serviceUuid;
            return this;
        }

        public Builder setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public Builder setManufacturerData(int manufacturerId, @Nullable byte[] manufacturerData) {
            this.manufacturerId = manufacturerId;
            this.manufacturerData = manufacturerData;
            return this;
        }

        public ScanFilter build() {
            return new ScanFilter(serviceUuid, deviceName, manufacturerId, manufacturerData);
        }
    }
}
