/*
 * Describes one GATT operation: its type, the target connection, and a type-specific payload
 * object. Static factories build several of the kinds, returning null when a required device or
 * characteristic is null, and the typed getters cast the shared payload back, so a caller must
 * pick the getter matching getType or get a ClassCastException.
 */
package ble.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import fota.NullChecks;

class GattRequest {

    enum RequestType {
        CONNECT, INITIALIZE, DISCONNECT, DISCOVER_SERVICES, WRITE_CHARACTERISTIC,
        READ_CHARACTERISTIC, WRITE_DESCRIPTOR, SET_NOTIFICATION, SET_MTU, SET_CONNECTION_PRIORITY
    }

    private RequestType type;
    private BluetoothGatt gatt;
    private Object payload;
    private int timeout;
    private int retryCount;
    private int status;

    /**
     * Every request starts with timeout 3000, retryCount 1 and status 0; only the timeout can be
     * changed afterwards, through setTimeout.
     */
    public GattRequest(RequestType type, BluetoothGatt gatt, Object payload) {
        this.type = type;
        this.gatt = gatt;
        this.payload = payload;

        timeout = 3000;
        retryCount = 1;
        status = 0;
    }

    /**
     * Connect requests carry no gatt yet; the device travels in the payload, and a null device
     * yields null.
     */
    public static GattRequest forConnect(BluetoothDevice device) {
        if (device != null) {
            return new GattRequest(RequestType.CONNECT, null, new ConnectDeviceParam(device));
        }
        return null;
    }

    public static GattRequest forDisconnect(BluetoothGatt gatt) {
        return new GattRequest(RequestType.DISCONNECT, gatt, null);
    }

    public static GattRequest forConnectionPriority(BluetoothGatt gatt, int connectionPriority) {
        return new GattRequest(RequestType.SET_CONNECTION_PRIORITY, gatt, new ConnectionPriorityParam(gatt, connectionPriority));
    }

    /**
     * Returns null when the characteristic is null, as forWrite does; gatt itself is not checked.
     */
    public static GattRequest forNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (characteristic != null) {
            return new GattRequest(RequestType.SET_NOTIFICATION, gatt, new NotificationPayload(gatt, characteristic, enabled));
        }
        return null;
    }

    public static GattRequest forWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        if (characteristic != null) {
            return new GattRequest(RequestType.WRITE_CHARACTERISTIC, gatt, new WritePayload(gatt, characteristic, value));
        }
        return null;
    }

    /**
     * Clamps the requested MTU into 23..517, the BLE ATT MTU limits; for example 10 becomes 23 and
     * 600 becomes 517.
     */
    public static GattRequest forMtu(BluetoothGatt gatt, int mtu) {
        if (mtu < 23) {
            mtu = 23;
        } else if (mtu > 517) {
            mtu = 517;
        }
        return new GattRequest(RequestType.SET_MTU, gatt, new MtuPayload(gatt, mtu));
    }

    /**
     * A null payload returns null; a payload of another type throws ClassCastException.
     */
    public ConnectDeviceParam getConnectPayload() {
        return (ConnectDeviceParam) payload;
    }

    public ConnectionPriorityParam getPriorityPayload() {
        return (ConnectionPriorityParam) payload;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public MtuPayload getMtuPayload() {
        return (MtuPayload) payload;
    }

    public NotificationPayload getNotificationPayload() {
        return (NotificationPayload) payload;
    }

    /**
     * Always returns null, after passing the payload to NullChecks.requireNull.
     */
    public LegacyPayload getEventPayload() {
        NullChecks.requireNull(payload);
        return null;
    }

    public int getStatus() {
        return status;
    }

    public int getTimeout() {
        return timeout;
    }

    public RequestType getType() {
        return type;
    }

    public WritePayload getWritePayload() {
        return (WritePayload) payload;
    }

    public ReservedPayload getOtherEventPayload() {
        NullChecks.requireNull(payload);
        return null;
    }
}
