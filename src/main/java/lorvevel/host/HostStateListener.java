package lorvevel.host;

/**
 * Connection lifecycle callbacks relayed from the state machine by GeneralHost.
 */
public interface HostStateListener {
    void onHostInitialized();
    void onHostError(int errorCode);
    void onHostWaitingConnectable();
    void onHostDisconnected();
    void onHostConnected();
}
