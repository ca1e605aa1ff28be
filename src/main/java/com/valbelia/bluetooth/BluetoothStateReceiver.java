/*
 * Broadcast receiver that watches adapter state changes. When the adapter is fully off and the
 * engine's connect state is not 0, it pushes a disconnect through the shared helper.
 */
package com.valbelia.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reports Bluetooth being switched off as a disconnect (state 4, reason -100) while listeners are
 * registered.
 */
class BluetoothStateReceiver extends BroadcastReceiver {
    private final BtHelper helper;

    BluetoothStateReceiver(Context context, BtHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // A missing extra yields ERROR, which never equals STATE_OFF, so nothing is reported.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        // The intermediate turning-off state is ignored. A connect state of 0 means there is
        // nothing to report.
        if (state == BluetoothAdapter.STATE_OFF && helper.getConnectState() != 0) {
            helper.setConnectStateAndNotify(-100, 4);
        }
    }
}
