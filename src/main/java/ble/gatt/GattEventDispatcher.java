/*
 * Process-wide singleton that fans GATT events out to every registered GattEventListener.
 * Components register under a string key, and each notify method walks the whole map on the
 * caller's thread, invoking one callback per listener in the map's unspecified iteration order.
 * All notify methods except notifyCharacteristicChanged hold the dispatcher's monitor while
 * iterating, so they serialize with each other and with registerListener. A listener that throws
 * stops the loop, so the remaining listeners miss that event.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class GattEventDispatcher {

    /**
     * Guards only the lazy creation in getInstance; instance methods lock on the dispatcher
     * itself.
     */
    private static Object lock = new Object();

    private static GattEventDispatcher instance = null;

    /**
     * The first caller creates the instance under the static lock; every later call returns that
     * same object.
     */
    public static GattEventDispatcher getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new GattEventDispatcher();
            }
        }
        return instance;
    }

    /**
     * Raw map from registration key to listener; values are cast back to GattEventListener on
     * every dispatch.
     */
    private ConcurrentHashMap listeners;

    private GattEventDispatcher() {
        listeners = new ConcurrentHashMap();
    }

    /**
     * Forwards the connected GATT handle to each listener in turn.
     */
    public void notifyConnected(BluetoothGatt gatt) {
        synchronized (this) {
            Iterator iterator = listeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                GattEventListener callback = (GattEventListener) entry.getValue();
                callback.onConnected(gatt);
            }
        }
    }

    public void notifyDisconnected(BluetoothGatt gatt) {
        synchronized (this) {
            Iterator iterator = listeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                GattEventListener callback = (GattEventListener) entry.getValue();
                callback.onDisconnected(gatt);
            }
        }
    }

    /**
     * mtu and status are passed through untouched; no filtering on status happens here.
     */
    public void notifyMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        synchronized (this) {
            Iterator iterator = listeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                GattEventListener callback = (GattEventListener) entry.getValue();
                callback.onMtuChanged(gatt, mtu, status);
            }
        }
    }

    /**
     * Iterates without taking the monitor; ConcurrentHashMap iterators are weakly consistent, so a
     * listener registered mid-loop may or may not receive this call.
     */
    public void notifyCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        Iterator iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            GattEventListener callback = (GattEventListener) entry.getValue();
            callback.onCharacteristicChanged(gatt, characteristic);
        }
    }

    public void notifyNotificationSet(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean enable, int status) {
        synchronized (this) {
            Iterator iterator = listeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                GattEventListener callback = (GattEventListener) entry.getValue();
                callback.onNotificationSet(gatt, characteristic, enable, status);
            }
        }
    }

    /**
     * Reports the uuid and status through each listener's onDescriptorRead callback.
     */
    public void notifyError(BluetoothGatt gatt, String uuid, int status) {
        synchronized (this) {
            Iterator iterator = listeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                GattEventListener callback = (GattEventListener) entry.getValue();
                callback.onDescriptorRead(gatt, uuid, status);
            }
        }
    }

    /**
     * Plain text message forwarded to onMessage of each listener.
     */
    public void notifyMessage(String msg) {
        synchronized (this) {
            Iterator iterator = listeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                GattEventListener callback = (GattEventListener) entry.getValue();
                callback.onMessage(msg);
            }
        }
    }

    /**
     * A null key or null listener is ignored without any signal to the caller.
     */
    public void registerListener(String clazz, GattEventListener listener) {
        synchronized (this) {
            if (clazz == null || listener == null) {
                return;
            }
            if (!listeners.contains(clazz)) {
                listeners.put(clazz, listener);
            }
        }
    }

    /**
     * Readiness is delivered as onStart on every listener.
     */
    public void notifyReady() {
        synchronized (this) {
            Iterator iterator = listeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                GattEventListener callback = (GattEventListener) entry.getValue();
                callback.onStart();
            }
        }
    }

    /**
     * Discovery status is forwarded as is to each listener's onServicesDiscovered.
     */
    public void notifyServicesDiscovered(BluetoothGatt gatt, int status) {
        synchronized (this) {
            Iterator iterator = listeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                GattEventListener callback = (GattEventListener) entry.getValue();
                callback.onServicesDiscovered(gatt, status);
            }
        }
    }

    /**
     * Reports the uuid and status through each listener's onDescriptorWrite callback.
     */
    public void notifyTimeout(BluetoothGatt gatt, String uuid, int status) {
        synchronized (this) {
            Iterator iterator = listeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                GattEventListener callback = (GattEventListener) entry.getValue();
                callback.onDescriptorWrite(gatt, uuid, status);
            }
        }
    }
}
