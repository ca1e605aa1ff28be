// Stand-in for the obfuscated BLE helper library (com.obvelio.android.ble, P1/R1/S1/a2): only what the watch engine's Conn calls.
package P1;

import android.bluetooth.BluetoothDevice;

/** A notification arrived. */
public interface c_2 {
    void a(BluetoothDevice device, com.obvelio.android.ble.data.a_2 data);
}
