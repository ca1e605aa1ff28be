/*
 * Handles the reply to the request for the watch's custom dial id list during a watch face delete.
 * It picks the dial id at listener.dialIndex and sends the delete request for it on the same
 * connection, and DeleteDialCallback takes the outcome. Each early stop reports to
 * listener.consumer: FALSE for a missing list, an index past its end, a failure or an unsupported
 * command, and TRUE when the chosen slot holds no dial.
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

import device.PresetInfo;

import java.util.List;

class DeleteDialIdListCallback extends CommandCallback {
    final WatchFaceDeleteListener listener;

    DeleteDialIdListCallback(WatchFaceDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDone(@NonNull BluetoothLeDevice marker, @NonNull Conn connection, @NonNull Cmd cmd, @NonNull List list, @Nullable Object result) {
        deleteDial(marker, connection, cmd, list, (PresetInfo) result);
    }

    public void deleteDial(@NonNull BluetoothLeDevice marker, @NonNull Conn connection, @NonNull Cmd cmd, @NonNull List<Pkt> list, @Nullable PresetInfo result) {
        int dialId = 0;
        Log.v("BtHelper", "watchFaceDelete(" + listener.dialIndex + "): customClockDialGetDialIdList: onDone: " + result);
        if (result == null) {
            listener.consumer.accept(Boolean.FALSE);
            return;
        }

        final int[] customValues = result.customValues;
        // An index at or past the end fails. A negative index always passes this check, since an
        // array length is never below zero.
        if (customValues == null || customValues.length <= listener.dialIndex) {
            listener.consumer.accept(Boolean.FALSE);
            return;
        }

        // A negative index selects the last non-zero dial id.
        if (listener.dialIndex < 0) {
            // For {5, 0, 9, 0} and index -1 the loop keeps 9; with all zeros dialId stays 0.
            for (final int id : customValues) {
                if (id != 0) {
                    dialId = id;
                }
            }
        } else {
            dialId = customValues[listener.dialIndex];
        }

        // Zero means the slot holds no dial, so there is nothing to delete and the call counts as
        // done. For example, index 1 of {5, 0, 9} ends here with TRUE.
        if (dialId == 0) {
            listener.consumer.accept(Boolean.TRUE);
            return;
        }

        // The delete goes out on the connection that answered the list request, and
        // DeleteDialCallback receives this callback and the chosen id.
        RequestFactory.newRequest(this)
                .deleteDial(dialId)
                .setConn(connection)
                .setSendFlag(Boolean.FALSE)
                .send(new DeleteDialCallback(this, dialId));
    }

    @Override
    public void onFailure(@NonNull BluetoothLeDevice marker, @Nullable Conn connection, @NonNull Cmd cmd, @NonNull Throwable tr) {
        Log.w("BtHelper", "watchFaceDelete(" + listener.dialIndex + "): customClockDialGetDialIdList: onFailure: " + Utils.throwableToString(tr));
        listener.consumer.accept(Boolean.FALSE);
    }

    @Override
    public void onUnsupported(@NonNull BluetoothLeDevice marker, @NonNull Conn connection, @NonNull Cmd cmd, @NonNull List<Pkt> list) {
        Log.w("BtHelper", "watchFaceDelete(" + listener.dialIndex + "): customClockDialGetDialIdList: onUnsupported");
        listener.consumer.accept(Boolean.FALSE);
    }
}
