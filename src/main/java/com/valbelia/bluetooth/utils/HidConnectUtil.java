/*
 * Connects and disconnects Bluetooth input devices by reflectively calling connect and disconnect
 * on the input profile proxy. Requests made before the proxy is bound are queued in
 * pendingConnects or pendingDisconnects, and HidServiceListener drains them when
 * onServiceConnected delivers the proxy. deviceProfiles holds the devices this object tracks;
 * isConnected reads it, and the broadcast receiver registered in the constructor removes or
 * refreshes entries as connection and bond states change. Shared lists, the map and the proxy
 * fields are accessed under lock, and close() unregisters the receiver and releases the proxy.
 */
package com.valbelia.bluetooth.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class HidConnectUtil {
    private static final String LOG_TAG = "HidConncetUtil";
    /**
     * Profile id passed to both getProfileProxy and closeProfileProxy, so binding and release
     * refer to the same profile.
     */
    private static final int INPUT_PROFILE = 4;
    /**
     * Listened for alongside bond-state changes; its extras carry the previous and new profile
     * connection state of a device.
     */
    private static final String ACTION_INPUT_CONNECTION_STATE_CHANGED = "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED";
    private final Context context;
    private final BluetoothAdapter adapter;
    /**
     * Read once in the constructor; supportsProgrammaticConnect refuses connects when it is 28 or
     * higher.
     */
    private final Integer targetSdkVersion;
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; while null,
     * requests are queued instead of executed.
     */
    private BluetoothProfile hidProfile;
    /**
     * Set when a bind is started, so repeated requests issue only one getProfileProxy call until
     * the service disconnects.
     */
    private BluetoothProfile.ServiceListener serviceListener;

    private final Object lock = new Object();
    /**
     * A device is removed from the other queue when added to this one, so the latest request for a
     * device wins; the same device can be added more than once.
     */
    private final List<BluetoothDevice> pendingConnects = new ArrayList<>();
    private final List<BluetoothDevice> pendingDisconnects = new ArrayList<>();
    /**
     * Maps each tracked device to the proxy current when it was recorded, which is null if
     * recorded before binding.
     */
    private final HashMap<BluetoothDevice, BluetoothProfile> deviceProfiles = new HashMap<>();


    public void close() {
        context.unregisterReceiver(stateReceiver);

        synchronized (lock) {
            if (hidProfile != null) {
                adapter.closeProfileProxy(INPUT_PROFILE, hidProfile);
            }
            deviceProfiles.clear();
            pendingDisconnects.clear();
            pendingConnects.clear();
        }
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(ACTION_INPUT_CONNECTION_STATE_CHANGED);
        context.registerReceiver(stateReceiver, filter);
    }

    /**
     * Returns false for untracked devices and for entries whose stored proxy is null; otherwise
     * asks the stored proxy, not necessarily the current one.
     */
    public boolean isConnected(BluetoothDevice device) {
        synchronized (lock) {
            BluetoothProfile profile = deviceProfiles.get(device);
            if (profile != null) {
                return profile.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED;
            }
        }
        return false;
    }

    /**
     * Looks up connect(BluetoothDevice) on the proxy's runtime class; any failure, from a missing
     * method to an exception inside the call, is logged and reported as false.
     */
    private static boolean invokeConnect(BluetoothProfile profile, BluetoothDevice device) {
        Log.i(LOG_TAG, "HIDProfileConnect(" + device + ")");
        boolean ret = false;

        /* 프로파일에 연결하기 */
        try {
            java.lang.reflect.Method method = profile.getClass().getDeclaredMethod("connect", BluetoothDevice.class);
            method.setAccessible(true);
            ret = (boolean) method.invoke(profile, device);
        } catch (Exception e) {
            Log.w(LOG_TAG, "HIDProfileConnect", e);
        }

        Log.i(LOG_TAG, "HIDProfileConnect(" + device + ") return: " + ret);
        return ret;
    }

    public boolean isBonded(BluetoothDevice device) {
        return device.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    /**
     * The device is tracked before any check, so refused and queued requests are still recorded.
     * Results: target SDK 28 or higher gives false; no proxy yet queues the device and returns
     * true, meaning accepted rather than connected; with a proxy, an already connected device
     * gives true, otherwise the reflective connect result.
     */
    @Deprecated
    public boolean connect7(BluetoothDevice device) {
        synchronized (lock) {
            deviceProfiles.put(device, hidProfile);

            if (supportsProgrammaticConnect()==false) {
                Log.i(LOG_TAG, "connect(" + device + ") do not call HID connect");
                return false;
            }
            if (this.hidProfile == null) {
                /* bind HID Host Profile */
                pendingDisconnects.remove(device);
                pendingConnects.add(device);
                if (serviceListener == null) {
                    serviceListener = new HidServiceListener();
                    adapter.getProfileProxy(context, serviceListener, INPUT_PROFILE);
                }
            } else {
                if (this.hidProfile.getConnectionState(device) != BluetoothProfile.STATE_CONNECTED) {
                    return invokeConnect(this.hidProfile, device);
                } else {
                    return true;
                }
            }
            return true;
        }
    }

    @Deprecated
    public boolean disconnect(BluetoothDevice device) {
        return disconnectDevice(device, true);
    }

    @Deprecated
    public boolean disconnectDevice(BluetoothDevice device, boolean unbindOnFail) {
        synchronized (lock) {
            final int bondState = device.getBondState();
            if (bondState != BluetoothDevice.BOND_NONE) {
                if (hidProfile == null) {
                    deviceProfiles.remove(device);
                    pendingConnects.remove(device);
                    pendingDisconnects.add(device);
                    if (serviceListener == null) {
                        serviceListener = new HidServiceListener();
                        adapter.getProfileProxy(context, serviceListener, INPUT_PROFILE);
                    }
                    return true;
                } else {
                    boolean successfullyDisconnected = invokeDisconnect(hidProfile, device);
                    // On success the entry stays until the STATE_DISCONNECTED broadcast removes
                    // it; on failure tracking stops immediately.
                    if (!successfullyDisconnected) {
                        deviceProfiles.remove(device);
                    }
                    return successfullyDisconnected;
                }
            } else {
                deviceProfiles.remove(device);
                return true;
            }
        }
    }

    /**
     * Mirrors invokeConnect, reflectively calling disconnect(BluetoothDevice) and returning false
     * on any exception.
     */
    private static boolean invokeDisconnect(BluetoothProfile profile, BluetoothDevice device) {
        Log.i(LOG_TAG, "HIDProfileDisconnect(" + device + ")");
        boolean ret = false;

        try {
            java.lang.reflect.Method method = profile.getClass().getDeclaredMethod("disconnect", BluetoothDevice.class);
            method.setAccessible(true);
            ret = (boolean) method.invoke(profile, device);
        } catch (Exception e) {
            Log.w(LOG_TAG, "HIDProfileConnect", e);
        }

        Log.i(LOG_TAG, "HIDProfileDisconnect(" + device + ") return: " + ret);
        return ret;
    }

    /**
     * Android 9 (targetSdkVersion >= 28) 부터 HID Device 프로그램적으로 연결 할 수 없다.
     */
    private boolean supportsProgrammaticConnect() {
        // Only the app's target SDK decides this, not the OS version; for example, an app
        // targeting 27 still attempts the connect on newer systems.
        if (this.targetSdkVersion != null) {
            if (this.targetSdkVersion >= 28) {
                /* Android 9 부터 */
                Log.w(LOG_TAG, "Android 9 do not support connect HID programmatically");
                return false;
            }
        }
        return true;
    }

    public HidConnectUtil(Context context) {
        // The application context is used for both receiver registration and profile binding, and
        // the receiver is registered immediately, so each instance needs close() to unregister it.
        this.context = context.getApplicationContext();
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.targetSdkVersion = this.context.getApplicationInfo().targetSdkVersion;
        registerReceiver();
    }

    private class HidServiceListener implements BluetoothProfile.ServiceListener {
        @Override
        public void onServiceConnected(int profileId, BluetoothProfile profile) {
            synchronized (lock) {
                // The proxy is stored before draining, so calls arriving after this block use it
                // directly instead of queueing.
                hidProfile = profile;

                // Queued connects run before queued disconnects; already connected devices are
                // skipped, and connect results are ignored.
                for (BluetoothDevice device : pendingConnects) {
                    deviceProfiles.put(device, hidProfile);

                    if (hidProfile.getConnectionState(device) != BluetoothProfile.STATE_CONNECTED) {
                        invokeConnect(hidProfile, device);
                    }
                }
                // Queues are cleared after draining so each queued request is executed once.
                pendingConnects.clear();

                for (BluetoothDevice device : pendingDisconnects) {
                    deviceProfiles.remove(device);
                    invokeDisconnect(hidProfile, device);
                }
                pendingDisconnects.clear();
            }
        }

        @Override
        public void onServiceDisconnected(int profileId) {
            synchronized (lock) {
                // Clearing serviceListener lets the next connect or disconnect request start a
                // fresh bind.
                hidProfile = null;
                serviceListener = null;
            }
        }
    }

    /**
     * Never adds devices to deviceProfiles; it only removes entries or refreshes their proxy.
     */
    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        private String bondStateName(int bondState) {
            switch (bondState) {
                case BluetoothDevice.BOND_BONDED:
                    return "BOND_BONDED";
                case BluetoothDevice.BOND_BONDING:
                    return "BOND_BONDING";
                case BluetoothDevice.BOND_NONE:
                    return "BOND_NONE";
                default:
                    return "BOND_unknown";
            }
        }
        private String connectionStateName(int connectionState) {
            switch (connectionState) {
                case BluetoothProfile.STATE_CONNECTING:
                    return "STATE_CONNECTING";
                case BluetoothProfile.STATE_DISCONNECTED:
                    return "STATE_DISCONNECTED";
                case BluetoothProfile.STATE_DISCONNECTING:
                    return "STATE_DISCONNECTING";
                case BluetoothProfile.STATE_CONNECTED:
                    return "STATE_CONNECTED";
                default:
                    return "STATE_unknown";
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action == null) {
                return;
            }

            if (action.equals(ACTION_INPUT_CONNECTION_STATE_CHANGED)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Missing extras default to -1, which is logged as STATE_unknown and matches no
                // case of the switch.
                final int prevState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, -1);
                final int newState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                Log.i(LOG_TAG, action + " " + device + " [" + prevState + "]" + connectionStateName(prevState) + " -> [" + newState + "]" + connectionStateName(newState));
                switch (newState) {
                    case BluetoothProfile.STATE_DISCONNECTED:
                        synchronized (lock) {
                            deviceProfiles.remove(device);
                        }
                        break;
                    case BluetoothProfile.STATE_CONNECTED:
                        synchronized (lock) {
                            // Only already tracked devices are refreshed, replacing a proxy that
                            // connect7 may have recorded as null with the current one so
                            // isConnected can query it.
                            if (deviceProfiles.containsKey(device)) {
                                deviceProfiles.put(device, hidProfile);
                            }
                        }
                        break;
                }
            } else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                final int prevState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
                final int newState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                Log.i(LOG_TAG, action + " " + device + " [" + prevState + "]" + bondStateName(prevState) + " -> [" + newState + "]" + bondStateName(newState));
                // Losing the bond ends tracking; other bond transitions are only logged.
                if (newState == BluetoothDevice.BOND_NONE) {
                    synchronized (lock) {
                        deviceProfiles.remove(device);
                    }
                }
            }
        }
    };
}
