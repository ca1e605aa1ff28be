/*
 * Callbacks through which the state machine reports link events, received data, errors and MTU
 * changes.
 */
package R;

public interface StateListener
{
    void onConnected();
    void onDisconnected();
    void onDataReceived(byte[] data);
    void onError(int errCode);
    void onWaitingReady();
    void onMtuChanged(int mtu);
    void onNotificationEnabled();
}
