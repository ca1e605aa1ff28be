package scanner;

import android.bluetooth.BluetoothAdapter;

import androidx.annotation.Nullable;

import com.obvelio.fundo.dfu.DfuScanning;
import com.valbelia.bluetooth.le.scanner.ScanResult;

/**
 * Scanners for a watch that restarts into its ISP (bootloader) mode.
 */
public final class IspScannerFactory {
    private IspScannerFactory() {
    }

    public static IspScanner getScanner(String appAddress, String ispAddress) {
        return new IspScanner(appAddress, ispAddress);
    }

    public static final class IspScanner {
        private final String appAddress;
        private final String ispAddress;

        IspScanner(String appAddress, String ispAddress) {
            this.appAddress = appAddress;
            this.ispAddress = ispAddress;
        }

        /**
         * The first device seen under either address within timeout ms, or null.
         */
        @Nullable
        public ScanResult search(@Nullable BluetoothAdapter adapter, long timeout) {
            if (adapter == null || !adapter.isEnabled()) {
                return null;
            }
            return DfuScanning.DeviceScanner.forAddresses(appAddress, ispAddress).scan(null, timeout);
        }
    }
}
