// Stand-in for Tencent IoT explorer-link (com.tencent.iot.explorer:explorer-link-android, not served): BLE Wi-Fi provisioning without a radio; a scan finds one simulated camera and each request is answered by the step the SDK reports next.
package com.tencent.iot.explorer.link.core.link.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.iot.explorer.link.core.link.entity.BleDevice;
import com.tencent.iot.explorer.link.core.link.entity.BleDeviceInfo;
import com.tencent.iot.explorer.link.core.link.entity.BleDeviceWifiInfo;
import com.tencent.iot.explorer.link.core.link.entity.BleDeviceWifiMode;
import com.tencent.iot.explorer.link.core.link.entity.BleWifiConnectInfo;
import com.tencent.iot.explorer.link.core.link.listener.BleDeviceConnectionListener;

public class BleConfigService {
    /** The camera a scan finds. */
    public static final String SIM_PRODUCT_ID = "SIMCAM01";
    public static final String SIM_DEVICE_NAME = "simcam_0001";
    public static final String SIM_ADDRESS = "02:00:00:00:C0:01";

    private static final BleConfigService INSTANCE = new BleConfigService();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private BleDeviceConnectionListener listener;
    private boolean scanning;
    private String lastSsid = "";
    public BleDevice currentConnectBleDevice;

    public static BleConfigService get() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setConnetionListener(BleDeviceConnectionListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the one fixed simulated device 500 ms later instead of scanning over Bluetooth as the
     * SDK does; stopping the scan before then suppresses the report.
     */
    public void startScanBluetoothDevices() {
        scanning = true;
        BleDevice device = new BleDevice();
        device.productId = SIM_PRODUCT_ID;
        device.devName = SIM_DEVICE_NAME;
        device.address = SIM_ADDRESS;
        main.postDelayed(() -> {
            if (scanning) report(l -> l.onBleDeviceFounded(device));
        }, 500);
    }

    public void stopScanBluetoothDevices() {
        scanning = false;
    }

    /** Opens a GATT client for the device's address where the platform has an adapter. */
    public BluetoothGatt connectBleDevice(BleDevice device) {
        currentConnectBleDevice = device;
        BluetoothGatt gatt = null;
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null && context != null) {
                gatt = adapter.getRemoteDevice(device.address).connectGatt(context, false, new BluetoothGattCallback() {
                });
            }
        } catch (RuntimeException e) {
            gatt = null;
        }
        // Reports connected at once, even when no GATT client could be opened and null is
        // returned, unlike the SDK, which waits for the link to come up.
        report(BleDeviceConnectionListener::onBleDeviceConnected);
        return gatt;
    }

    /**
     * Sends nothing to the device and ignores the gatt argument; it reports success with exactly
     * the size asked for.
     */
    public boolean setMtuSize(BluetoothGatt gatt, int size) {
        report(l -> l.onMtuChanged(size, BluetoothGatt.GATT_SUCCESS));
        return true;
    }

    public boolean sendUNTX(BluetoothGatt gatt) {
        report(l -> l.onMtuChanged(512, BluetoothGatt.GATT_SUCCESS));
        return true;
    }

    public boolean requestDevInfo(BluetoothGatt gatt) {
        BleDeviceInfo info = new BleDeviceInfo();
        BleDevice device = currentConnectBleDevice;
        if (device != null) {
            info.devName = device.devName;
            info.mac = device.address;
        }
        report(l -> l.onBleDeviceInfo(info));
        return true;
    }

    public boolean setWifiMode(BluetoothGatt gatt, BleDeviceWifiMode mode) {
        report(l -> l.onBleSetWifiModeResult(mode == BleDeviceWifiMode.STA));
        return true;
    }

    /** The simulated camera joins any network with a name. */
    public boolean sendWifiInfo(BluetoothGatt gatt, BleDeviceWifiInfo info) {
        boolean ok = info != null && info.ssid != null && !info.ssid.isEmpty();
        report(l -> l.onBleSendWifiInfoResult(ok));
        if (ok) lastSsid = info.ssid;
        return true;
    }

    public boolean requestConnectWifi(BluetoothGatt gatt) {
        BleWifiConnectInfo info = new BleWifiConnectInfo();
        info.connected = !lastSsid.isEmpty();
        info.ssid = lastSsid;
        report(l -> l.onBleWifiConnectedInfo(info));
        return true;
    }

    public boolean configToken(BluetoothGatt gatt, String token) {
        boolean ok = token != null && !token.isEmpty();
        report(l -> l.onBlePushTokenResult(ok));
        return true;
    }

    private interface Step {
        void on(BleDeviceConnectionListener l);
    }

    private void report(Step step) {
        main.post(() -> {
            BleDeviceConnectionListener l = listener;
            if (l != null) step.on(l);
        });
    }
}
