/*
 * Request payload holding the GATT handle and the priority value that doSetConnectionPriority
 * passes to requestConnectionPriority.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;

class ConnectionPriorityParam extends BaseRequest {
  private int priority = 0;


  public ConnectionPriorityParam(BluetoothGatt gatt, int priority) {
    this.gatt = gatt;
    this.priority = priority;
  }


  public int getPriority() {
    return priority;
  }
}
