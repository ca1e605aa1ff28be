/*
 * Reacts to BtHelper's connected-device lookup during a watch-face delete. When a device of type 1
 * has a connection, it requests the dial id list and hands the reply to DeleteDialIdListCallback.
 * In every other case it reports Boolean.FALSE to the consumer.
 */
package com.valbelia.bluetooth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.obvelio.fundo.RequestFactory;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.conn.Conn;
import com.valbelia.bluetooth.utils.Log;

class WatchFaceDeleteListener implements BtHelper.ConnectedDeviceCallback {
    final BtHelper helper;
    final Consumer consumer;
    final int dialIndex;

    WatchFaceDeleteListener(BtHelper helper, Consumer consumer, int dialIndex) {
        this.helper = helper;
        this.consumer = consumer;
        this.dialIndex = dialIndex;
    }

    @Override
    public void onDeviceReady(@NonNull BluetoothLeDevice marker, @Nullable Conn connection) {
        if (marker.getDeviceType() != 1 || connection == null) {
            consumer.accept(Boolean.FALSE);
            return;
        }

        RequestFactory.newRequest(this)
                .getDialIdList()
                .setConn(connection)
                .setSendFlag(Boolean.FALSE)
                .send(new DeleteDialIdListCallback(this));
    }

    @Override
    public void onDeviceUnavailable(@Nullable BluetoothLeDevice marker) {
        // The branches differ only in their warning text, where a null marker means no device at
        // all. The consumer gets FALSE either way.
        if (marker == null) {
            Log.w("BtHelper", "watchFaceDeleteBackground: not connect any device");
        } else {
            Log.w("BtHelper", "watchFaceDeleteBackground: not yet connected");
        }
        consumer.accept(Boolean.FALSE);
    }
}
