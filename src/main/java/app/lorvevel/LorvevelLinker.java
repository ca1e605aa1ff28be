/*
 * Opens and tracks Bluetooth links to remote devices, with one host object per address. A connect
 * call validates the address, gets the system Bluetooth manager and adapter, and reuses or creates
 * a GeneralHost in the address-keyed map. It then attaches the caller's state listeners and opens
 * the bus; every failure logs and returns null. Only connecting fills the map and no method here
 * removes entries, so the query methods also find hosts that never connected.
 */
package app.lorvevel;

import lorvevel.host.AbstractHost;
import lorvevel.host.GeneralHost;
import lorvevel.host.HostStateListener;

import link.BleLinkParam;
import link.ClassicLinkParam;
import link.ConnectionInfo;

import logging.Logger;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class LorvevelLinker {
    private Logger logger = Logger.getInstance();
    private final String TAG = "LorvevelLinker";
    private final String VER = "1.4.0.011710";
    private final Context context;
    /**
     * Guards connectedDevices and the cached Bluetooth manager and adapter.
     */
    private final Object lock = new Object();
    /**
     * Keyed by Bluetooth address; only connectInternal adds to it, and only GeneralHost instances,
     * which makes the cast on return hold.
     */
    private HashMap<String, AbstractHost> connectedDevices;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;

    public LorvevelLinker(Context context) {
        logger.log(TAG, "Ver:" + VER);
        this.context = context;
        this.connectedDevices = new HashMap<>();
    }

    /**
     * Shared by connect2 and connect3. The whole lookup-and-open runs under lock, including
     * openBus, so two calls for the same address cannot both create a host.
     */
    private GeneralHost connectInternal(ConnectionInfo info, HashMap<String,HostStateListener> stateListenerMap) {
        logger.d(TAG, "connect(), bdAddr= " + info.getBdAddress() + ", linkType= " + info.getLinkType());

        synchronized (lock) {
            final String address = info.getBdAddress();
            if (!BluetoothAdapter.checkBluetoothAddress(address)) {
                logger.d(TAG, address + " is not a valid Bluetooth address");
                return null;
            }

            if (this.bluetoothManager == null) {
                this.bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
                if (this.bluetoothManager == null) {
                    logger.i(TAG, "Unable to obtain BluetoothManager.");
                    return null;
                }
            }

            // The adapter is fetched again on every call, unlike the manager, which is cached
            // after the first successful lookup.
            this.bluetoothAdapter = this.bluetoothManager.getAdapter();
            if (this.bluetoothAdapter == null) {
                logger.i(TAG, "Unable to obtain a BluetoothAdapter.");
                return null;
            }

            BluetoothDevice device = this.bluetoothAdapter.getRemoteDevice(address);
            if (device == null) {
                logger.i(TAG, "Device not found.  Unable to connect.");
                return null;
            }

            // Reuse a known host for this address unless it is already connected
            AbstractHost host = this.connectedDevices.get(address);
            if (host == null) {
                host = new GeneralHost(this.context, info);
                // The host is stored before openBus runs, so it stays in the map even if opening
                // throws.
                this.connectedDevices.put(address, host);
            } else {
                if (host.isConnected()) {
                    logger.d(TAG, address + " is already connected");
                    return null;
                }
            }

            // Listeners are added on every call, also when an existing disconnected host is
            // reused; each is passed with its map key.
            for (Map.Entry<String, HostStateListener> e : stateListenerMap.entrySet()) {
                host.addStateListener(e.getKey(), e.getValue());
            }

            host.openBus();
            return (GeneralHost) host;
        }
    }

    /**
     * BLE link; BleLinkParam is passed as the ConnectionInfo that supplies the address and link
     * type.
     */
    public GeneralHost connect3(BleLinkParam bleLinkParam,
                                HashMap<String,HostStateListener> stateListenerMap) {
        return connectInternal(bleLinkParam, stateListenerMap);
    }

    /**
     * Classic Bluetooth link, handled the same way as connect3.
     */
    public GeneralHost connect2(ClassicLinkParam classicLinkParam,
                                HashMap<String,HostStateListener> stateListenerMap) {
        return connectInternal(classicLinkParam, stateListenerMap);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Same result as isLinked.
     */
    public boolean isConnected(final String deviceAddress) {
        return isLinked(deviceAddress);
    }

    public AbstractHost getDevice(final String deviceAddress) {
        synchronized (lock) {
            return this.connectedDevices.get(deviceAddress);
        }
    }

    /**
     * True only for a valid address with a stored host whose init returns true; init runs after
     * the lock is released.
     */
    public boolean isReady(final String deviceAddress) {
        if (!BluetoothAdapter.checkBluetoothAddress(deviceAddress)) {
            logger.d(TAG, deviceAddress + " is not a valid Bluetooth address");
            return false;
        }

        AbstractHost host = getDevice(deviceAddress);
        if (host == null) {
            logger.d(TAG, deviceAddress + " doesn't exist in connected device list.");
            return false;
        }

        return host.init();
    }

    /**
     * Only the map lookup in getDevice holds the lock; the host's isConnected is called after it
     * is released.
     */
    public boolean isLinked(final String deviceAddress) {
        if (!BluetoothAdapter.checkBluetoothAddress(deviceAddress)) {
            logger.d(TAG, deviceAddress + " is not a valid Bluetooth address");
            return false;
        }

        AbstractHost host = getDevice(deviceAddress);
        if (host == null) {
            logger.d(TAG, deviceAddress + " doesn't exist in connected device list.");
            return false;
        }

        return host.isConnected();
    }

}
