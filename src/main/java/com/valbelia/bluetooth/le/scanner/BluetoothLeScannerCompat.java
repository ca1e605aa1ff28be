/*
 * A single shared instance that runs the engine's scan types on the platform BluetoothLeScanner.
 * Engine filters and the scan mode are converted to platform objects. Each engine callback is
 * paired with a platform callback that converts results back before forwarding them. The wrappers
 * map links the two, so stopScan can find the platform callback. Both methods lock the instance,
 * so the map and the scanner calls stay in step.
 */
package com.valbelia.bluetooth.le.scanner;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The engine's scanner on the platform's BluetoothLeScanner.
 */
@SuppressLint("MissingPermission")
public class BluetoothLeScannerCompat {
    private static final BluetoothLeScannerCompat INSTANCE = new BluetoothLeScannerCompat();

    /**
     * One platform callback per engine callback; keys are matched by the callback's equals and
     * hashCode.
     */
    private final Map<ScanCallback, android.bluetooth.le.ScanCallback> wrappers = new HashMap<>();

    public static BluetoothLeScannerCompat getScanner() {
        return INSTANCE;
    }

    @Nullable
    private static BluetoothLeScanner platform() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Null when the device has no adapter or Bluetooth is off.
        return adapter == null ? null : adapter.getBluetoothLeScanner();
    }

    private static ScanResult convert(android.bluetooth.le.ScanResult r) {
        android.bluetooth.le.ScanRecord record = r.getScanRecord();
        // The raw record bytes are re-parsed with this package's ScanRecord; a missing record
        // gives a null record.
        return new ScanResult(r.getDevice(), record == null ? null : ScanRecord.parseFromBytes(record.getBytes()), r.getRssi());
    }

    public synchronized void startScan(@Nullable List<ScanFilter> filters, @Nullable ScanSettings settings,
                                       @NonNull final ScanCallback callback) {
        BluetoothLeScanner scanner = platform();
        if (scanner == null) {
            // Thrown before the map changes, so a failed start leaves no entry behind.
            throw new IllegalStateException("BluetoothLeScanner unavailable (Bluetooth off?)");
        }
        List<android.bluetooth.le.ScanFilter> platformFilters = new ArrayList<>();
        if (filters != null) {
            for (ScanFilter f : filters) {
                platformFilters.add(f.toPlatform());
            }
        }
        android.bluetooth.le.ScanSettings.Builder sb = new android.bluetooth.le.ScanSettings.Builder();
        if (settings != null) {
            // Only the scan mode is copied; the legacy flag is not passed to the platform.
            sb.setScanMode(settings.getScanMode());
        }
        android.bluetooth.le.ScanCallback wrapper = new android.bluetooth.le.ScanCallback() {
            @Override
            public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
                callback.onScanResult(callbackType, convert(result));
            }

            @Override
            public void onBatchScanResults(List<android.bluetooth.le.ScanResult> results) {
                List<ScanResult> list = new ArrayList<>(results.size());
                for (android.bluetooth.le.ScanResult r : results) {
                    list.add(convert(r));
                }
                callback.onBatchScanResults(list);
            }

            @Override
            public void onScanFailed(int errorCode) {
                callback.onScanFailed(errorCode);
            }
        };
        android.bluetooth.le.ScanCallback previous = wrappers.put(callback, wrapper);
        // Starting again with the same callback first stops the old platform scan, which would
        // otherwise keep running with no entry left to stop it.
        if (previous != null) {
            scanner.stopScan(previous);
        }
        // An empty filter list is passed as null, meaning no filtering.
        scanner.startScan(platformFilters.isEmpty() ? null : platformFilters, sb.build(), wrapper);
    }

    public synchronized void stopScan(@NonNull ScanCallback callback) {
        android.bluetooth.le.ScanCallback wrapper = wrappers.remove(callback);
        BluetoothLeScanner scanner = platform();
        // The entry is removed even when Bluetooth has gone off and there is no scanner to stop.
        if (wrapper != null && scanner != null) {
            scanner.stopScan(wrapper);
        }
    }
}
