package link;

/**
 * A Bluetooth classic (SPP) link.
 */
public class ClassicLinkParam extends ConnectionInfo {
    public ClassicLinkParam(String address, int maxPacketSize) {
        super(address, LinkType.SPP, maxPacketSize);
    }
}
