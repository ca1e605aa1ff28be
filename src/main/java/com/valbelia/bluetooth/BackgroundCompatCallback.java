/*
 * Handles the reply to the background-compat request that
 * FirmwareInfoCallback.fetchBackgroundCompat sends. That request is made only when the dial status
 * had dialCompat false and backgroundCompat true. Every path ends in one owner.deliverCompatInfo
 * call. A non-null reply gives a record built from its width and height. An empty or unsupported
 * reply gives a record holding only the platform code. A failure passes null, which clears the
 * helper's cached info.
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

import device.BackgroundCompatInfo;
import device.FirmwareInfo;

class BackgroundCompatCallback extends CommandCallback {
    final FirmwareInfoCallback owner;
    final FirmwareInfo firmwareInfo;

    BackgroundCompatCallback(FirmwareInfoCallback owner, FirmwareInfo firmwareInfo) {
        this.owner = owner;
        this.firmwareInfo = firmwareInfo;
    }

    @Override
    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn cmdDev2App, @NonNull Cmd request,
                       @NonNull List packets, @Nullable Object result) {
        BackgroundCompatInfo backgroundCompatInfo = (BackgroundCompatInfo) result;
        Log.v("BtHelper",
                "customClockDialGetCompatInfo: customClockDialGetBackgroundCompatInfo: " + backgroundCompatInfo);
        // The fixed false, true pair matches the only status that routes here: dialCompat false
        // and backgroundCompat true.
        if (backgroundCompatInfo != null) {
            owner.deliverCompatInfo(new CustomClockDialCompatInfo(firmwareInfo.platformCode, false, true,
                    backgroundCompatInfo.width, backgroundCompatInfo.height));
        } else {
            Log.w("BtHelper",
                    "customClockDialGetCompatInfo: customClockDialGetBackgroundCompatInfo: device invalid response");
            // An empty reply still stores the platform code, so the caller keeps that much rather
            // than having the cache cleared.
            owner.deliverCompatInfo(new CustomClockDialCompatInfo(firmwareInfo.platformCode));
        }
    }

    @Override
    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn cmdDev2App, @NonNull Cmd request, @NonNull Throwable ex) {
        Log.w("BtHelper",
                "customClockDialGetCompatInfo: customClockDialGetBackgroundCompatInfo: onFailure: " + Utils.throwableToString(ex));
        // Passing null, unlike the unsupported case, sets btHelper.compatInfoCache to null instead
        // of storing a platform-only record.
        owner.deliverCompatInfo(null);
    }

    @Override
    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn cmdDev2App, @NonNull Cmd request,
                              @NonNull List<Pkt> packets) {
        Log.w("BtHelper",
                "customClockDialGetCompatInfo: customClockDialGetBackgroundCompatInfo: onUnsupported");
        owner.deliverCompatInfo(new CustomClockDialCompatInfo(firmwareInfo.platformCode));
    }
}
