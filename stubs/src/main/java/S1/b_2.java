// Stand-in for the obfuscated BLE helper library (com.obvelio.android.ble, P1/R1/S1/a2): only what the watch engine's Conn calls.
package S1;

import android.bluetooth.BluetoothDevice;

/**
 * Connection events: c connecting, d connected, a ready (services found and initialised), b
 * (device) first write confirmed, e required service missing, f disconnecting, a (device, reason,
 * status) disconnected, b (device, reason, status) failed to connect.
 */
public interface b_2 {
    void a(BluetoothDevice device);

    void b(BluetoothDevice device, int reason, int status);

    void a(BluetoothDevice device, int reason, int status);

    void b(BluetoothDevice device);

    void c(BluetoothDevice device);

    void d(BluetoothDevice device);

    void e(BluetoothDevice device);

    void f(BluetoothDevice device);
}
