/*
 * Reports the outcome of deleting the dial with dialId to the consumer reached through
 * parent.listener. Only a device result of exactly 1 counts as success. Any other number, a null
 * result, a failure or an unsupported reply delivers false. Each of the three callback methods
 * therefore ends with exactly one boolean passed to the consumer.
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

class DeleteDialCallback extends CommandCallback {
    final DeleteDialIdListCallback parent;
    /**
     * The id of the dial being deleted, used only in the log lines; the consumer receives just the
     * boolean.
     */
    final int dialId;

    DeleteDialCallback(DeleteDialIdListCallback parent, int dialId) {
        this.parent = parent;
        this.dialId = dialId;
    }

    @Override
    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn cmdDev2App, @NonNull Cmd request,
                       @NonNull List packets, @Nullable Object result) {
        Integer res = (Integer) result;
        Log.v("BtHelper",
                "watchFaceDelete(" + parent.listener.dialIndex + "): customClockDialGetDialIdList: onDone: customClockDialDeleteDial(" + dialId + "): " + res);
        // The null check comes first because comparing a null Integer with 1 would unbox it and
        // throw. For example, a result of 0 or 2 both deliver FALSE.
        if (res != null && res == 1) {
            parent.listener.consumer.accept(Boolean.TRUE);
        } else {
            parent.listener.consumer.accept(Boolean.FALSE);
        }
    }

    @Override
    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn cmdDev2App, @NonNull Cmd request, @NonNull Throwable ex) {
        Log.w("BtHelper",
                "watchFaceDelete(" + parent.listener.dialIndex + "): customClockDialGetDialIdList: onDone: customClockDialDeleteDial(" + dialId + "): onFailure: " + Utils.throwableToString(ex));
        parent.listener.consumer.accept(Boolean.FALSE);
    }

    @Override
    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn cmdDev2App, @NonNull Cmd request,
                              @NonNull List<Pkt> packets) {
        Log.w("BtHelper",
                "watchFaceDelete(" + parent.listener.dialIndex + "): customClockDialGetDialIdList: onDone: customClockDialDeleteDial(" + dialId + "): onUnsupported");
        parent.listener.consumer.accept(Boolean.FALSE);
    }
}
