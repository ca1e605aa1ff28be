/*
 * Persists two SDK values in a private SharedPreferences file: the address of the authorized
 * Bluetooth device and a unique id. Writes use apply(), so they are saved asynchronously. Reads
 * return an empty string when no address is saved and null when no id is saved.
 */
package com.valbelia.bluetooth.utils;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

public class FunDoPreferences {
    private static final String PREFS_NAME = "FunDoSDK";

    private static final String KEY_AUTHED_DEVICE_ADDRESS = "AuthedDeviceAddressKey";
    private static final String KEY_UNI_ID = "UniId";


    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveAuthedDevice(Context context, @Nullable BluetoothDevice device) {
        // A null device is stored as an empty string, the same value getAuthedDeviceAddress
        // returns when nothing was saved, so readers cannot tell cleared from never set.
        getPreferences(context).edit().putString(KEY_AUTHED_DEVICE_ADDRESS, device == null ? "" : device.getAddress()).apply();
    }

    public static void saveUniId(Context context, String uniId) {
        getPreferences(context).edit().putString(KEY_UNI_ID, uniId).apply();
    }

    public static String getAuthedDeviceAddress(Context context) {
        return getPreferences(context).getString(KEY_AUTHED_DEVICE_ADDRESS, "");
    }

    @Nullable
    public static String getUniId(Context context) {
        return getPreferences(context).getString(KEY_UNI_ID, null);
    }

}
