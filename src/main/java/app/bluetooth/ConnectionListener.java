package app.bluetooth;

/**
 * Events of a BluetoothConnection (SPP link).
 */
public interface ConnectionListener {
    void onError(int errorCode);

    /** The device is reachable again and may be opened. */
    void onReconnect();

    /** The link waits for the device to become connectable. */
    void onStartCheckConnectable();

    void onConnected();
}
