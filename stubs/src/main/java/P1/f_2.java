// Stand-in for the obfuscated BLE helper library (com.obvelio.android.ble, P1/R1/S1/a2): only what the watch engine's Conn calls.
package P1;

/** A request could not run (no connection). */
public interface f_2 {
    void a();
}
