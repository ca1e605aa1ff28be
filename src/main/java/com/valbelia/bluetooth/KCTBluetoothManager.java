/*
 * Lazily created process-wide singleton that forwards app calls to one BtHelper. init() must run
 * before the methods that reach helper(), which throws IllegalStateException otherwise. init and
 * helper() both synchronize on the manager, so later calls see a replacement helper. The static
 * methods turn state and device-type integers into readable names.
 */
package com.valbelia.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.callback.IConnectListener;
import com.valbelia.bluetooth.conn.Cmd;

/**
 * The app's entry to the watch engine: one BtHelper, created by init().
 */
public class KCTBluetoothManager {

    /**
     * Scan groups of BleDeviceMatcher (advertised names, pair, generic and address services).
     */
    static final long DEFAULT_FEATURES = 0x0FL;

    /**
     * Volatile so that the unsynchronized first check in getInstance sees a fully constructed
     * manager.
     */
    private static volatile KCTBluetoothManager instance;

    /**
     * Written only by init and read only by helper(), both synchronized on this manager.
     */
    private BtHelper helper;

    private KCTBluetoothManager() {
    }

    public static KCTBluetoothManager getInstance() {
        // Fast path without locking once the instance exists. The second check inside the lock
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (KCTBluetoothManager.class) {
                if (instance == null) {
                    instance = new KCTBluetoothManager();
                }
            }
        }
        return instance;
    }

    /**
     * Names for the connect-state codes. 1 and any unlisted value get a generic name; for example,
     * 1 gives "STATE_unknown(1)".
     */
    public static String getStateName(int state) {
        switch (state) {
            case 0:
                return "STATE_NONE";
            case 2:
                return "STATE_CONNECTING";
            case 3:
                return "STATE_CONNECTED";
            case 4:
                return "STATE_DISCONNECTED";
            case 5:
                return "STATE_BOND_AUTH";
            case 6:
                return "STATE_BOND_REJECTED";
            case 7:
                return "STATE_BOND_STARTED";
            case 8:
                return "STATE_PAIRING_REQUEST";
            case 9:
                return "STATE_BONDED";
            case 10:
                return "STATE_BOND_LOST";
            default:
                return "STATE_unknown(" + state + ")";
        }
    }

    /**
     * Null for a type the engine cannot connect.
     */
    @Nullable
    public static String getDeviceTypeName(int deviceType) {
        String name;
        // The category comes from the low 16 bits. A category outside 1 to 4 returns null whatever
        // the mode bits hold.
        switch (deviceType & 0xffff) {
            case 1:
                name = "BLE";
                break;
            case 2:
                name = "MTK";
                break;
            case 3:
                name = "BLE_PAIR";
                break;
            case 4:
                name = "BLE_OTA";
                break;
            default:
                return null;
        }
        // The unsigned shift keeps the mode non-negative. For example, 131074 is 0x20002: category
        // 2 gives "MTK" and mode 2 gives "MTK_2", while plain 1 gives "BLE".
        int mode = deviceType >>> 16;
        return mode == 0 ? name : name + "_" + mode;
    }

    /**
     * Creates the engine once per application (a new application context gets a new engine).
     */
    public synchronized void init(Context context, String appKey, String appSecret) {
        // Compares application contexts by identity. A repeat call from the same application keeps
        // the existing helper and ignores the new key and secret.
        if (helper == null || helper.getContext() != context.getApplicationContext()) {
            helper = new BtHelper(context, appKey, appSecret, DEFAULT_FEATURES, Build.VERSION.SDK_INT);
        }
    }

    /**
     * Shared accessor for the forwarding methods below; each call holds the manager's lock only
     * while reading the field.
     */
    synchronized BtHelper helper() {
        if (helper == null) {
            throw new IllegalStateException("KCTBluetoothManager.init() not called");
        }
        return helper;
    }

    public void registerListener(IConnectListener listener) {
        helper().registerConnectListener(listener);
    }

    public void unregisterListener(IConnectListener listener) {
        helper().unregisterConnectListener(listener);
    }

    public void scanDevice(boolean scan) {
        helper().scanDevice(scan);
    }

    public boolean connect(BluetoothDevice device, int deviceType, boolean shouldPairBeforeConnectGatt,
                           boolean encryptIfSupported, boolean boundAuthIfSupported) {
        // Wraps the platform device with its current name and no scan result or record. The
        // pair-first flag goes both into the wrapper and to the helper; the other two flags go
        // only to the helper call.
        BluetoothLeDevice target = new BluetoothLeDevice(device, device.getName(), null, null, deviceType,
                shouldPairBeforeConnectGatt);
        return helper().connect(target, shouldPairBeforeConnectGatt, encryptIfSupported, boundAuthIfSupported);
    }

    /**
     * Disconnects the current watch and forgets it.
     */
    public void close() {
        BtHelper h = helper();
        h.disconnect(h.getTargetDevice(), true);
    }

    public boolean unPair(BluetoothDevice device) {
        return helper().unpairDevice(device);
    }

    public int getConnectState() {
        return helper().getConnectState();
    }

    public int getDeviceType() {
        return helper().getDeviceType();
    }

    /**
     * The watch last connected (null before any).
     */
    public BluetoothDevice getConnectDevice() {
        BluetoothLeDevice device = helper().getTargetDevice();
        // Unwraps to the platform device, returning null when no target is set.
        return device == null ? null : device.getDevice();
    }

    @Nullable
    public BluetoothLeDevice getConnectLeDevice() {
        return helper().getTargetDevice();
    }

    public int getWeatherSupportType() {
        return helper().getWeatherSupportType();
    }

    /**
     * Sends a packet built by BLEBluetoothManager; false when there is none or no watch is connected.
     */
    public boolean sendCommand_a2d(@Nullable byte[] data) {
        // Null or empty data returns false before helper() is reached, so this path doesn't throw
        // even before init.
        if (data == null || data.length == 0) {
            return false;
        }
        return helper().sendRawBytes(data, true, null, false);
    }

    public boolean sendCmd(BluetoothLeDevice device, Cmd cmd) {
        return helper().sendCmdToDevice(device, cmd);
    }
}
