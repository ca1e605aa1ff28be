// Stand-in for the OnMicro OTA library (not served): there is no OnMicro link, so every transfer answers "not responding" (-1201).
package ota;

import android.content.Context;
import android.os.Handler;

public class WorkOnBoads {
    public static final int NOT_RESPONDING = -1201;

    public WorkOnBoads(Context context, Handler handler) {
    }

    public void setDebug(boolean debug) {
    }

    public int writeUserData(byte[] data, String address) {
        return NOT_RESPONDING;
    }

    public int loadBinary(byte[] data, int type) {
        return NOT_RESPONDING;
    }

    public void stopBluetoothOTA() {
    }

    /** A notification of the device for the transfer. */
    public void onNotification(byte[] data, int type) {
    }
}
