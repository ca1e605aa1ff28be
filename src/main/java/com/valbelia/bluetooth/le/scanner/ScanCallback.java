/*
 * Receives converted scan results; each hook does nothing by default, so subclasses override only
 * what they need.
 */
package com.valbelia.bluetooth.le.scanner;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class ScanCallback {
    public void onScanResult(int callbackType, @NonNull ScanResult result) {
    }

    public void onBatchScanResults(@NonNull List<ScanResult> results) {
    }

    public void onScanFailed(int errorCode) {
    }
}
