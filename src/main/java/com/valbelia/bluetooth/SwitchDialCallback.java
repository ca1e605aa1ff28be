/*
 * This is the last step of switching to a dial. It reports whether the switchTo command for dialId
 * succeeded to the callback reached through parent.listener. Only a device result of exactly 1
 * gives TRUE. Any other number, a null result, a failure or an unsupported reply gives FALSE, one
 * boolean per request.
 */
package com.valbelia.bluetooth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvelio.fundo.CommandCallback;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.conn.Cmd;
import com.valbelia.bluetooth.conn.Conn;
import com.valbelia.bluetooth.pkt.Pkt;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.Utils;

import java.util.List;

class SwitchDialCallback extends CommandCallback {
    final DialIdListCallback parent;
    final int dialId;

    SwitchDialCallback(DialIdListCallback parent, int dialId) {
        this.parent = parent;
        this.dialId = dialId;
    }

    @Override
    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn cmdDev2App, @NonNull Cmd request,
                       @NonNull List packets, @Nullable Object result) {
        Integer res = (Integer) result;
        Log.v("BtHelper",
                "watchFaceSwitchTo(" + parent.listener.dialIndex + "): customClockDialGetDialIdList: onDone: customClockDialSwitchTo(" + dialId + "): " + res);
        // The null check must come before the comparison, since unboxing a null Integer would
        // throw. For example, a result of 0 reports FALSE.
        if (res != null && res == 1) {
            parent.listener.callback.accept(Boolean.TRUE);
        } else {
            parent.listener.callback.accept(Boolean.FALSE);
        }
    }

    @Override
    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn cmdDev2App, @NonNull Cmd request, @NonNull Throwable ex) {
        Log.w("BtHelper",
                "watchFaceSwitchTo(" + parent.listener.dialIndex + "): customClockDialGetDialIdList: onDone: customClockDialSwitchTo(" + dialId + "): onFailure: " + Utils.throwableToString(ex));
        parent.listener.callback.accept(Boolean.FALSE);
    }

    @Override
    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn cmdDev2App, @NonNull Cmd request,
                              @NonNull List<Pkt> packets) {
        Log.w("BtHelper",
                "watchFaceSwitchTo(" + parent.listener.dialIndex + "): customClockDialGetDialIdList: onDone: customClockDialSwitchTo(" + dialId + "): onUnsupported");
        // Unsupported replies are treated like failures here: the caller only learns that the
        // switch did not happen.
        parent.listener.callback.accept(Boolean.FALSE);
    }
}
