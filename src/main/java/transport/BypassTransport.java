package transport;

import com.lorvevel.liblinker.transport.Transport;

/**
 * No framing: every received chunk is a packet.
 */
public class BypassTransport extends Transport {
    @Override
    public boolean parseRxDataToPacket(byte[] data) {
        if (data == null || data.length == 0) return false;
        addRxPacket(data);
        return true;
    }
}
