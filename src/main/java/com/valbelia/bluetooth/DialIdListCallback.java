/*
 * This is the second step of switching to a dial. It receives the preset list that
 * SwitchDialConnectListener asked for. When a non-zero id sits at listener.dialIndex, it sends
 * switchTo for that id on the same connection, and SwitchDialCallback gives the final answer.
 * Every other path reports false to listener.callback straight away.
 */
package com.valbelia.bluetooth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvelio.fundo.CommandCallback;
import com.obvelio.fundo.RequestFactory;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.conn.Cmd;
import com.valbelia.bluetooth.conn.Conn;
import com.valbelia.bluetooth.pkt.Pkt;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.Utils;

import java.util.List;

import device.PresetInfo;

class DialIdListCallback extends CommandCallback {
    final SwitchDialConnectListener listener;

    DialIdListCallback(SwitchDialConnectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn cmdDev2App, @NonNull Cmd request,
                       @NonNull List packets, @Nullable Object result) {
        PresetInfo presetInfo = (PresetInfo) result;
        Log.v("BtHelper",
                "watchFaceSwitchTo(" + listener.dialIndex + "): customClockDialGetDialIdList: onDone: " + presetInfo);
        // Look up the dial id at the requested index; an id of 0 means no dial there.
        if (presetInfo != null && presetInfo.customValues != null &&
                presetInfo.customValues.length > listener.dialIndex) {
            // The length check rejects an index past the end. For example, with three custom
            // values, dialIndex 3 fails the check and falls through to false.
            int dialId = presetInfo.customValues[listener.dialIndex];
            if (dialId != 0) {
                // Passing this connection keeps the switch on the same link that returned the
                // list.
                RequestFactory.newRequest(this)
                        .switchTo(dialId)
                        .setConn(cmdDev2App)
                        .setSendFlag(Boolean.FALSE)
                        .send((new SwitchDialCallback(this, dialId)));
                // Returning here stops the false at 237 from also firing, so the callback is
                // called once, from SwitchDialCallback.
                return;
            }
        }
        // This is reached for a null preset, a null array, an index past the end, or a zero id.
        listener.callback.accept(Boolean.FALSE);
    }

    @Override
    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn cmdDev2App, @NonNull Cmd request, @NonNull Throwable ex) {
        Log.w("BtHelper",
                "watchFaceSwitchTo(" + listener.dialIndex + "): customClockDialGetDialIdList: onFailure: " + Utils.throwableToString(ex));
        listener.callback.accept(Boolean.FALSE);
    }

    @Override
    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn cmdDev2App, @NonNull Cmd request,
                              @NonNull List<Pkt> packets) {
        Log.w("BtHelper",
                "watchFaceSwitchTo(" + listener.dialIndex + "): customClockDialGetDialIdList: onUnsupported");
        listener.callback.accept(Boolean.FALSE);
    }
}
