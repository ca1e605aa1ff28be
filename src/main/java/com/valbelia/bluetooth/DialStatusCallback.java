/*
 * Routes the getStatus reply for the compat-info chain. A set dialCompat leads to fetchCompatInfo,
 * otherwise a set backgroundCompat leads to fetchBackgroundCompat; both are methods on the owner,
 * and the next callback does the delivery. A status with neither flag, an empty reply, or an
 * unsupported command stores a platform-only record. A failure passes null, which clears the
 * cache.
 */
package com.valbelia.bluetooth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvelio.fundo.CommandCallback;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.bean.CustomClockDialCompatInfo;
import com.valbelia.bluetooth.conn.Cmd;
import com.valbelia.bluetooth.conn.Conn;
import com.valbelia.bluetooth.pkt.Pkt;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.Utils;

import java.util.List;

import device.DialStatus;
import device.FirmwareInfo;

class DialStatusCallback extends CommandCallback {
    final FirmwareInfoCallback owner;
    final FirmwareInfo firmwareInfo;

    DialStatusCallback(FirmwareInfoCallback owner, FirmwareInfo firmwareInfo) {
        this.owner = owner;
        this.firmwareInfo = firmwareInfo;
    }

    @Override
    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn cmdDev2App, @NonNull Cmd request,
                       @NonNull List packets, @Nullable Object result) {
        DialStatus dialStatus = (DialStatus) result;
        Log.v("BtHelper",
                "customClockDialGetCompatInfo: customClockDialGetStatus: " + dialStatus);
        if (dialStatus != null) {
            // dialCompat is checked first, so when both flags are set only the full compat request
            // is sent. The background flag still reaches the record through
            // DialCompatInfoCallback.
            if (dialStatus.dialCompat) {
                owner.fetchCompatInfo(firmwareInfo, dialStatus);
                // Returning without delivering leaves that step to the chained callback.
                // Delivering here as well would run the owner's completion callback twice.
                return;
            }
            if (dialStatus.backgroundCompat) {
                owner.fetchBackgroundCompat(firmwareInfo, dialStatus);
                return;
            }
        }
        // A status with both flags false reaches the delivery below without a warning; only a
        // missing status is logged.
        if (dialStatus == null) {
            Log.w("BtHelper",
                    "customClockDialGetCompatInfo: customClockDialGetStatus: device invalid response");
        }
        owner.deliverCompatInfo(new CustomClockDialCompatInfo(firmwareInfo.platformCode));
    }

    @Override
    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn cmdDev2App, @NonNull Cmd request, @NonNull Throwable ex) {
        Log.w("BtHelper",
                "customClockDialGetCompatInfo: customClockDialGetStatus: onFailure: " + Utils.throwableToString(ex));
        owner.deliverCompatInfo(null);
    }

    @Override
    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn cmdDev2App, @NonNull Cmd request,
                              @NonNull List<Pkt> packets) {
        Log.w("BtHelper",
                "customClockDialGetCompatInfo: customClockDialGetStatus: onUnsupported");
        owner.deliverCompatInfo(new CustomClockDialCompatInfo(firmwareInfo.platformCode));
    }
}
