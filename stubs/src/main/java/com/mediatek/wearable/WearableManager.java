// Stand-in for the MediaTek wearable SDK (not served): only what the watch engine calls; no MTK link exists, so nothing connects.
package com.mediatek.wearable;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The wearable link manager. State 0 none, 2 connecting; with no MTK link it never gets further.
 */
public final class WearableManager {
    private static final WearableManager INSTANCE = new WearableManager();

    private final List<WearableListener> listeners = new ArrayList<>();
    private BluetoothDevice remoteDevice;
    private int mode;
    private int state;

    public static WearableManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Boolean autoConnect, Context context, String name, int configResId) {
        return true;
    }

    /** Adds a controller. */
    public void f(Controller controller) {
        s_2.u().controllers.add(controller);
        controller.init();
    }

    /** Removes a controller. */
    public void G(Controller controller) {
        s_2.u().controllers.remove(controller);
        controller.tearDown();
    }

    /** Registers a listener. */
    public synchronized void F(WearableListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /** Unregisters a listener. */
    public synchronized void J(WearableListener listener) {
        listeners.remove(listener);
    }

    /** The working mode (0 default, 1 the other one). */
    public int y() {
        return mode;
    }

    /** The remote device. */
    public BluetoothDevice w() {
        return remoteDevice;
    }

    /** The connect state. */
    public int s() {
        return state;
    }

    public void switchMode() {
        mode = 1 - mode;
        List<WearableListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (WearableListener l : copy) l.onModeSwitch(mode);
    }

    public void setRemoteDevice(BluetoothDevice device) {
        remoteDevice = device;
        List<WearableListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (WearableListener l : copy) l.onDeviceChange(device);
    }

    public void connect() {
        setState(2);
    }

    public void disconnect() {
        setState(0);
    }

    public void destroy() {
        state = 0;
        remoteDevice = null;
    }

    private void setState(int newState) {
        int old = state;
        state = newState;
        if (old == newState) return;
        List<WearableListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (WearableListener l : copy) l.onConnectChange(old, newState);
    }
}
