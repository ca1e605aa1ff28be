/*
 * Handles the reply to the full compat-info request that FirmwareInfoCallback.fetchCompatInfo
 * sends after a status with dialCompat set. A non-null DisplayHeader yields a record holding the
 * platform code, true, the backgroundCompat flag from the earlier status, and the header's width,
 * height and data. An empty or unsupported reply stores a platform-only record. A failure passes
 * null, which clears the helper's cached info.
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
import device.DisplayHeader;
import device.FirmwareInfo;

class DialCompatInfoCallback extends CommandCallback {
    final FirmwareInfoCallback owner;
    final FirmwareInfo firmwareInfo;
    /**
     * This is the status from the preceding getStatus reply, kept only so its backgroundCompat
     * flag reaches the final record. The header reply does not carry that flag.
     */
    final DialStatus dialStatus;

    DialCompatInfoCallback(FirmwareInfoCallback owner, FirmwareInfo firmwareInfo, DialStatus dialStatus) {
        this.owner = owner;
        this.firmwareInfo = firmwareInfo;
        this.dialStatus = dialStatus;
    }

    @Override
    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn cmdDev2App, @NonNull Cmd request,
                       @NonNull List packets, @Nullable Object result) {
        DisplayHeader displayHeader = (DisplayHeader) result;
        Log.v("BtHelper",
                "customClockDialGetCompatInfo: customClockDialGetCompatInfo: " + displayHeader);
        if (displayHeader != null) {
            // When both status flags were set, this record has both compat flags true, because the
            // background request is never sent on this route.
            owner.deliverCompatInfo(new CustomClockDialCompatInfo(firmwareInfo.platformCode, true, dialStatus.backgroundCompat,
                    displayHeader.width, displayHeader.height, displayHeader.data));
        } else {
            Log.w("BtHelper",
                    "customClockDialGetCompatInfo: customClockDialGetCompatInfo: device invalid response");
            owner.deliverCompatInfo(new CustomClockDialCompatInfo(firmwareInfo.platformCode));
        }
    }

    @Override
    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn cmdDev2App, @NonNull Cmd request, @NonNull Throwable ex) {
        Log.w("BtHelper",
                "customClockDialGetCompatInfo: customClockDialGetCompatInfo: onFailure: " + Utils.throwableToString(ex));
        // A failure clears the cache, whereas an unsupported reply at 189 keeps a platform-only
        // record.
        owner.deliverCompatInfo(null);
    }

    @Override
    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn cmdDev2App, @NonNull Cmd request,
                              @NonNull List<Pkt> packets) {
        Log.w("BtHelper",
                "customClockDialGetCompatInfo: customClockDialGetCompatInfo: onUnsupported");
        owner.deliverCompatInfo(new CustomClockDialCompatInfo(firmwareInfo.platformCode));
    }
}
