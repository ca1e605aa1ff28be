package link;

import java.util.UUID;

/**
 * A GATT link: the service with its write (tx) and notify (rx) characteristics, the MTU to ask for,
 * the connection priority (0 = leave it) and the advertisement that identifies the device while
 * it is looked for again.
 */
public class BleLinkParam extends ConnectionInfo {
    private final UUID serviceUuid;
    private final UUID txUuid;
    private final UUID rxUuid;
    private final int mtu;
    private int connectionPriority;
    private byte[] scanData;

    public BleLinkParam(String address, UUID serviceUuid, UUID txUuid, UUID rxUuid, int mtu) {
        // one write carries at most an MTU less the 3-byte ATT header
        super(address, LinkType.GATT, mtu - 3);
        this.serviceUuid = serviceUuid;
        this.txUuid = txUuid;
        this.rxUuid = rxUuid;
        this.mtu = mtu;
    }

    public UUID getServiceUuid() {
        return serviceUuid;
    }

    public UUID getTxUuid() {
        return txUuid;
    }

    public UUID getRxUuid() {
        return rxUuid;
    }

    public int getMtu() {
        return mtu;
    }

    public int getConnectionPriority() {
        return connectionPriority;
    }

    public void setConnectionPriority(int connectionPriority) {
        this.connectionPriority = connectionPriority;
    }

    public byte[] getScanData() {
        return scanData;
    }

    public void setScanData(byte[] scanData) {
        this.scanData = scanData;
    }
}
