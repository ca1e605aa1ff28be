/*
 * Starts and ties together the chain that gathers custom dial compat info. The firmware-info reply
 * leads to a getStatus request. DialStatusCallback then calls back into fetchCompatInfo or
 * fetchBackgroundCompat. Each request reuses the stored btHelper and conn. Every branch of the
 * chain ends in one deliverCompatInfo call. That call writes the result into
 * btHelper.compatInfoCache under btHelper's lock and then runs the completion callback, which
 * receives no argument and must read the cache.
 */
package com.valbelia.bluetooth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvelio.fundo.CommandCallback;
import com.obvelio.fundo.RequestFactory;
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

class FirmwareInfoCallback extends CommandCallback {
    final BtHelper btHelper;
    /**
     * The connection shared by every follow-up request in the chain, so all steps talk over the
     * same link.
     */
    final Conn conn;
    /**
     * This runs after every delivery, including a null one, so it cannot tell success from failure
     * except through the cache.
     */
    final Runnable callback;

    FirmwareInfoCallback(BtHelper btHelper, Conn conn, Runnable callback) {
        this.btHelper = btHelper;
        this.conn = conn;
        this.callback = callback;
    }

    @Override
    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn cmdDev2App, @NonNull Cmd request,
                       @NonNull List packets, @Nullable Object result) {
        FirmwareInfo firmwareInfo = (FirmwareInfo) result;
        Log.v("BtHelper",
                "customClockDialGetCompatInfo: getFirmwareInfo: " + firmwareInfo);
        if (firmwareInfo != null) {
            fetchDialStatus(firmwareInfo);
        } else {
            Log.w("BtHelper",
                    "customClockDialGetCompatInfo: getFirmwareInfo: device invalid response");
            // This record uses the no-argument constructor. Later steps pass platformCode instead,
            // which they can do only once firmware info exists.
            deliverCompatInfo(new CustomClockDialCompatInfo());
        }
    }

    @Override
    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn cmdDev2App, @NonNull Cmd request, @NonNull Throwable ex) {
        Log.w("BtHelper",
                "customClockDialGetCompatInfo: getFirmwareInfo: onFailure: " + Utils.throwableToString(ex));
        deliverCompatInfo(null);
    }

    @Override
    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn cmdDev2App, @NonNull Cmd request,
                              @NonNull List<Pkt> packets) {
        Log.w("BtHelper",
                "customClockDialGetCompatInfo: getFirmwareInfo: onUnsupported");
        deliverCompatInfo(new CustomClockDialCompatInfo());
    }

    /**
     * This step is private and called only from onDone. The next two methods are package-visible
     * so DialStatusCallback can call them.
     */
    private void fetchDialStatus(FirmwareInfo firmwareInfo) {
        RequestFactory.newRequest(btHelper)
                .getStatus()
                .setConn(conn)
                .setSendFlag(Boolean.FALSE)
                .send((new DialStatusCallback(this, firmwareInfo)));
    }

    final void fetchCompatInfo(FirmwareInfo firmwareInfo, DialStatus dialStatus) {
        RequestFactory.newRequest(btHelper)
                .getCompatInfo()
                .setConn(conn)
                .setSendFlag(Boolean.FALSE)
                .send((new DialCompatInfoCallback(this, firmwareInfo, dialStatus)));
    }

    final void fetchBackgroundCompat(FirmwareInfo firmwareInfo, DialStatus dialStatus) {
        RequestFactory.newRequest(btHelper)
                .getBackgroundCompatInfo()
                .setConn(conn)
                .setSendFlag(Boolean.FALSE)
                .send((new BackgroundCompatCallback(this, firmwareInfo)));
    }

    // Stores the result on the helper (null clears it) and signals completion.
    void deliverCompatInfo(CustomClockDialCompatInfo compatInfo) {
        // The cache is a one-element array, created on the first non-null result and reused
        // afterwards, so a later result overwrites slot 0. A null result drops the array entirely
        // rather than emptying the slot.
        synchronized (btHelper) {
            if (compatInfo == null) {
                btHelper.compatInfoCache = null;
            } else {
                if (btHelper.compatInfoCache == null) {
                    btHelper.compatInfoCache = new CustomClockDialCompatInfo[1];
                }
                btHelper.compatInfoCache[0] = compatInfo;
            }
        }
        // The callback runs after the synchronized block ends, so it does not run while holding
        // btHelper's monitor.
        callback.run();
    }
}
