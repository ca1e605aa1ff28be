/*
 * Immutable scan options built through Builder, which defaults to the platform's low-power mode
 * with legacy set to true.
 */
package com.valbelia.bluetooth.le.scanner;

public class ScanSettings {
    private final int scanMode;
    /**
     * Stored and readable, but BluetoothLeScannerCompat copies only the scan mode to the platform.
     */
    private final boolean legacy;

    private ScanSettings(int scanMode, boolean legacy) {
        this.scanMode = scanMode;
        this.legacy = legacy;
    }

    public int getScanMode() {
        return scanMode;
    }

    public boolean getLegacy() {
        return legacy;
    }

    public static class Builder {
        private int scanMode = android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_POWER;
        private boolean legacy = true;

        public Builder setScanMode(int scanMode) {
            this.scanMode = scanMode;
            return this;
        }

        public Builder setLegacy(boolean legacy) {
            this.legacy = legacy;
            return this;
        }

        public ScanSettings build() {
            return new ScanSettings(scanMode, legacy);
        }
    }
}
