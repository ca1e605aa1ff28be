package com.valbelia.bluetooth.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * Bonding with a watch. Removing a bond has no public API; BluetoothDevice's hidden removeBond is
 * called by reflection.
 */
@SuppressLint("MissingPermission")
public final class PairUtil {
    private static final String TAG = "PairUtil";

    private PairUtil() {
    }

    public static boolean createBond(BluetoothDevice device) {
        try {
            return device.createBond();
        } catch (Throwable e) {
            Log.w(TAG, "createBond: " + Utils.describe(e));
            return false;
        }
    }

    /**
     * True when already bonded or bonding started.
     */
    public static boolean pair(BluetoothDevice device) {
        return device.getBondState() == BluetoothDevice.BOND_BONDED || createBond(device);
    }

    public static boolean removeBond(BluetoothDevice device) {
        try {
            Method m = device.getClass().getMethod("removeBond");
            Object r = m.invoke(device);
            return r instanceof Boolean && (Boolean) r;
        } catch (Throwable e) {
            Log.w(TAG, "removeBond: " + Utils.describe(e));
            return false;
        }
    }

    /**
     * True when no bond is left.
     */
    public static boolean unPair(BluetoothDevice device) {
        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
            return true;
        }
        return removeBond(device);
    }
}
