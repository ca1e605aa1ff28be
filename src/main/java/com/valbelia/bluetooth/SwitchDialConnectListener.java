/*
 * This is the entry point of switching to a dial. When the connected device is ready, has type 1
 * and comes with a non-null connection, it asks for the dial id list and passes control to
 * DialIdListCallback. In every other case it reports false to the callback without sending
 * anything.
 */
package com.valbelia.bluetooth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.obvelio.fundo.RequestFactory;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.conn.Conn;
import com.valbelia.bluetooth.utils.Log;

class SwitchDialConnectListener implements BtHelper.ConnectedDeviceCallback {
    final BtHelper btHelper;
    final Consumer<Boolean> callback;
    final int dialIndex;

    SwitchDialConnectListener(BtHelper btHelper, Consumer<Boolean> callback, int dialIndex) {
        this.btHelper = btHelper;
        this.callback = callback;
        this.dialIndex = dialIndex;
    }

    @Override
    public void onDeviceReady(@NonNull BluetoothLeDevice device, @Nullable Conn conn) {
        // Any other device type, or a missing connection, gives false without a request.
        if (device.getDeviceType() == 1 && conn != null) {
            RequestFactory.newRequest(this)
                    .getDialIdList()
                    .setConn(conn)
                    .setSendFlag(Boolean.FALSE)
                    .send(new DialIdListCallback(this));
        } else {
            callback.accept(Boolean.FALSE);
        }
    }

    @Override
    public void onDeviceUnavailable(@Nullable BluetoothLeDevice device) {
        if (device == null) {
            Log.w("BtHelper",
                    "watchFaceSwitchTo: not connect any device");
        } else {
            Log.w("BtHelper",
                    "watchFaceSwitchTo: not yet connected");
        }
        // Both unavailable cases report false; only the log text differs.
        callback.accept(Boolean.FALSE);
    }
}
