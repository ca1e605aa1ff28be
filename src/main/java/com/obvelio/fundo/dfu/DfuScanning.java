/*
 * Scans for Bluetooth LE advertisements and blocks the calling thread until one comes from a
 * listed address or the timeout passes. DeviceScanner holds the addresses. scan() starts an
 * unfiltered scan whose callback stores the first match in a one-slot array and wakes the waiting
 * thread through a shared lock. The waiting thread then stops the scan and returns the stored
 * result or null.
 */
package com.obvelio.fundo.dfu;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbelia.bluetooth.le.scanner.BluetoothLeScannerCompat;
import com.valbelia.bluetooth.le.scanner.ScanCallback;
import com.valbelia.bluetooth.le.scanner.ScanResult;

/**
 * Finds a device in DFU mode by its addresses.
 */
public final class DfuScanning {
    /**
     * Only the nested scanner is used; the outer class has no instances.
     */
    private DfuScanning() {
    }

    /**
     * Built through forAddresses. Each scan() call sets up its own callback, lock and result slot,
     * so separate calls share no state.
     */
    public static class DeviceScanner {
        /**
         * Entries may be null and are skipped when matching. An empty array matches nothing, so
         * scan() waits out the full timeout.
         */
        private final String[] addresses;

        private DeviceScanner(String... addresses) {
            this.addresses = addresses;
        }

        public static DeviceScanner forAddresses(String... addresses) {
            return new DeviceScanner(addresses);
        }

        /**
         * The first scan result from one of the addresses within timeout ms, or null.
         */
        @Nullable
        public ScanResult scan(Context context, long timeout) {
            // Monitor shared by the callback and the waiting thread; found[0] is read and written
            // under it while the wait runs.
            final Object lock = new Object();
            // One-slot array so the anonymous callback can set a value the enclosing method reads.
            final ScanResult[] found = new ScanResult[1];
            ScanCallback callback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, @NonNull ScanResult result) {
                    for (String a : addresses) {
                        // The comparison ignores case, so upper-case and lower-case spellings of
                        // the same address both match.
                        if (a != null && a.equalsIgnoreCase(result.getDevice().getAddress())) {
                            synchronized (lock) {
                                // Keeps the first match. Later results, whether from another
                                // listed address or the same device again, don't replace it.
                                if (found[0] == null) found[0] = result;
                                // Wakes the waiter even when the slot was already filled; the
                                // waiting loop rechecks before going on.
                                lock.notifyAll();
                            }
                        }
                    }
                }
            };
            BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
            try {
                // With null filters and settings, every advertisement reaches the callback, and
                // the address test does all the filtering.
                scanner.startScan(null, null, callback);
            } catch (RuntimeException e) {
                // If the scan cannot start, this returns null at once without waiting.
                return null;
            }
            // The deadline uses elapsedRealtime, which counts since boot and isn't moved by
            // wall-clock changes. For example, timeout 5000 at elapsed 1000 gives end 6000.
            long end = SystemClock.elapsedRealtime() + timeout;
            synchronized (lock) {
                try {
                    long left;
                    // Both the slot and the remaining time are rechecked after each wake, which
                    // covers spurious wakeups. With end 6000, a wake at 3500 with nothing found
                    // waits again for 2500. A timeout of zero or less skips waiting entirely.
                    while (found[0] == null && (left = end - SystemClock.elapsedRealtime()) > 0) {
                        lock.wait(left);
                    }
                } catch (InterruptedException e) {
                    // Restores the interrupt flag, then falls through to stop the scan and return
                    // whatever was found so far.
                    Thread.currentThread().interrupt();
                }
            }
            // Runs after the lock is released, on the found, timeout and interrupt paths alike.
            scanner.stopScan(callback);
            return found[0];
        }
    }
}
