/*
 * Listeners register by name, then open returns 0 at once and a new thread does the connect; the
 * socket that thread stores is what writeData, isConnected and close read. The field is volatile
 * and each reader copies it to a local first, so a concurrent close cannot clear it mid-call.
 * close takes the socket out of the field before closing it, so a later write or a second close
 * returns 2002.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import link.BleCommandBase;
import link.ConnectionInfo;

/**
 * SPP link (RFCOMM socket) under LorvevelStateMachine. open() connects on its own thread and
 * reports onConnected or onError(2001); a failed write gives 2003. The listener has no data
 * callback, so nothing is read from the socket here.
 */
public class BluetoothConnection extends BleCommandBase {
    /**
     * The service record UUID the remote device is asked for when the RFCOMM socket is created.
     */
    static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Context context;
    /**
     * Keyed by name, so adding a listener under a name already in use replaces the earlier one; a
     * concurrent map lets the connect thread iterate while listeners are added.
     */
    private final Map<String, ConnectionListener> listeners = new ConcurrentHashMap<>();
    private volatile BluetoothSocket socket;

    public BluetoothConnection(Context context) {
        this.context = context;
    }

    public void addListener(String name, ConnectionListener listener) {
        if (name != null && listener != null) listeners.put(name, listener);
    }

    @Override
    public int open(ConnectionInfo linkInfo) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A missing link info, address or adapter fails at once with 2001 and starts no thread;
        // otherwise the outcome arrives only through the listeners.
        if (linkInfo == null || adapter == null || linkInfo.getAddress() == null) return 2001;
        final BluetoothDevice device = adapter.getRemoteDevice(linkInfo.getAddress());
        new Thread("SppConnect") {
            @Override
            public void run() {
                BluetoothSocket s = null;
                try {
                    s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    s.connect();
                    // Stored only after connect succeeds, so isConnected and writeData never see a
                    // socket that has not connected.
                    socket = s;
                    for (ConnectionListener l : listeners.values()) l.onConnected();
                } catch (IOException | SecurityException e) {
                    // A socket that was created but failed to connect is closed here, because it
                    // is never stored and nothing else could close it.
                    if (s != null) {
                        try {
                            s.close();
                        } catch (IOException ignored) {
                        }
                    }
                    logger.i("BluetoothConnection", "connect failed: " + e.getMessage());
                    for (ConnectionListener l : listeners.values()) l.onError(2001);
                }
            }
        }.start();
        return 0;
    }

    @Override
    public int close() {
        BluetoothSocket s = socket;
        socket = null;
        if (s == null) return 2002;
        try {
            s.close();
        } catch (IOException e) {
            logger.i("BluetoothConnection", e.getMessage());
        }
        return 0;
    }

    @Override
    public int writeData(byte[] data) {
        BluetoothSocket s = socket;
        if (s == null) return 2002;
        try {
            s.getOutputStream().write(data);
            return 0;
        } catch (IOException e) {
            logger.i("BluetoothConnection", e.getMessage());
            return 2003;
        }
    }

    /** An RFCOMM link needs no discovery. */
    @Override
    public int discoverServices() {
        return 0;
    }

    @Override
    public boolean isConnected() {
        BluetoothSocket s = socket;
        return s != null && s.isConnected();
    }

    @Override
    public void startLeScan() {
        for (ConnectionListener l : listeners.values()) l.onStartCheckConnectable();
    }

    @Override
    public void stopLeScan() {
    }
}
