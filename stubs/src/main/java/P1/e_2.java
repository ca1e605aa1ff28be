// Stand-in for the obfuscated BLE helper library (com.obvelio.android.ble, P1/R1/S1/a2): only what the watch engine's Conn calls.
package P1;

import android.bluetooth.BluetoothDevice;

/** A request failed with a GATT status (or a reason of R1.a_2). */
public interface e_2 {
    void a(BluetoothDevice device, int status);
}
