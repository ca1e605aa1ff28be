// Stand-in for the obfuscated BLE helper library (com.obvelio.android.ble): the packet type the ble.callback listeners name (no member is called).
package com.obvelio.android.ble.data;

public class DataPacket {
}
