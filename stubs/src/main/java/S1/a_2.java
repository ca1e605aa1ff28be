// Stand-in for the obfuscated BLE helper library (com.obvelio.android.ble, P1/R1/S1/a2): only what the watch engine's Conn calls.
package S1;

import android.bluetooth.BluetoothDevice;

/** Bond events (plain stand-in: the manager does not bond by itself, so none are raised). */
public interface a_2 {
    void b(BluetoothDevice device);

    void e(BluetoothDevice device);

    void g(BluetoothDevice device);
}
