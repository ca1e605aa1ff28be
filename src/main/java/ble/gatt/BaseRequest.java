/*
 * Base for request payloads, holding the connection that concrete subclasses assign in their
 * constructors.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;

/**
 * 请求参数的基类，持有所属的 BluetoothGatt.
 */
abstract class BaseRequest {
    protected BluetoothGatt gatt;
}
