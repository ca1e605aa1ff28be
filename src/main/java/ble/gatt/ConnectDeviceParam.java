/*
 * Request payload carrying the device that connectGatt opens a GATT connection to.
 */
package ble.gatt;

import android.bluetooth.BluetoothDevice;

class ConnectDeviceParam extends BaseRequest {
  private BluetoothDevice device = null;


  public ConnectDeviceParam(BluetoothDevice device) {
    this.device = device;
  }


  public BluetoothDevice getDevice() {
    return device;
  }
}
