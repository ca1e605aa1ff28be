// Stand-in for the obfuscated BLE helper library (com.obvelio.android.ble, P1/R1/S1/a2): only what the watch engine's Conn calls.
package R1;

/** Names of statuses and reasons for the log. */
public final class a_2 {
    private a_2() {
    }

    /** GATT status. */
    public static String b(int status) {
        switch (status) {
            case 0: return "GATT_SUCCESS";
            case 8: return "GATT_CONN_TIMEOUT";
            case 19: return "GATT_CONN_TERMINATE_PEER_USER";
            case 22: return "GATT_CONN_TERMINATE_LOCAL_HOST";
            case 133: return "GATT_ERROR";
            default: return "GATT_STATUS_" + status;
        }
    }

    /** Disconnect / connect-failure reason. */
    public static String c(int reason) {
        switch (reason) {
            case 0: return "REASON_SUCCESS";
            case 1: return "REASON_TERMINATE_LOCAL_HOST";
            case 2: return "REASON_TERMINATE_PEER_USER";
            case 3: return "REASON_LINK_LOSS";
            case 4: return "REASON_NOT_SUPPORTED";
            case 5: return "REASON_CANCELLED";
            case 10: return "REASON_TIMEOUT";
            default: return "REASON_UNKNOWN_" + reason;
        }
    }

    /** Request failure status (GATT status, or a negative library status). */
    public static String d(int status) {
        switch (status) {
            case -1: return "DEVICE_DISCONNECTED";
            case -2: return "NOT_SUPPORTED";
            case -3: return "INVALID_REQUEST";
            case -4: return "REQUEST_FAILED";
            case -5: return "TIMEOUT";
            default: return b(status);
        }
    }
}
