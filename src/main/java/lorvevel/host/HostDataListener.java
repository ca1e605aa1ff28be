/*
 * Callbacks a host uses for send timeouts and received packets.
 */
package lorvevel.host;

public interface HostDataListener {
    void onHostScheduleTimeout(LorvevelTxScheduler.TxData txData);
    void onHostPacketReceived(byte[] packet);
}
