/*
 * Receiver of GATT events from GattEventDispatcher, which maps notifyReady to onStart, notifyError
 * to onDescriptorRead and notifyTimeout to onDescriptorWrite; the other callbacks match their
 * notify methods by name.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public interface GattEventListener {

    void onStart();

    void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    void onMessage(String tag);

    void onDescriptorRead(BluetoothGatt gatt, String uuid, int status);

    void onDescriptorWrite(BluetoothGatt gatt, String uuid, int status);

    void onMtuChanged(BluetoothGatt gatt, int mtu, int status);

    void onNotificationSet(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean enable, int status);

    void onServicesDiscovered(BluetoothGatt gatt, int status);

    void onConnected(BluetoothGatt gatt);

    void onDisconnected(BluetoothGatt gatt);
}
