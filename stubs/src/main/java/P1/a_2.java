// Stand-in for the obfuscated BLE helper library (com.obvelio.android.ble, P1/R1/S1/a2): only what the watch engine's Conn calls.
package P1;

import android.bluetooth.BluetoothDevice;

/** Called with the device: when a request starts, or when it succeeded. */
public interface a_2 {
    void a(BluetoothDevice device);
}
