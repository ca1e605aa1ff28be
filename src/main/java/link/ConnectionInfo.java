package link;

/**
 * The device a host links to: its address, the link type and the largest packet one write may
 * carry.
 */
public class ConnectionInfo {
    public enum LinkType {
        SPP,
        GATT
    }

    private String address;
    private final LinkType linkType;
    private final int maxPacketSize;

    protected ConnectionInfo(String address, LinkType linkType, int maxPacketSize) {
        this.address = address;
        this.linkType = linkType;
        this.maxPacketSize = maxPacketSize;
    }

    public String getAddress() {
        return address;
    }

    public String getBdAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LinkType getLinkType() {
        return linkType;
    }

    public LinkType getType() {
        return linkType;
    }

    public int getMaxPacketSize() {
        return maxPacketSize;
    }
}
