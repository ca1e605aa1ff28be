// Stand-in for the obfuscated BLE helper library (com.obvelio.android.ble, P1/R1/S1/a2): only what the watch engine's Conn calls.
package a2;

/** The ATT default MTU. */
public final class a_2 {
    private a_2() {
    }

    public static int a() {
        return 23;
    }
}
