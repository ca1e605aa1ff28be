/*
 * Each call builds a new ProtocolConfig with fresh matcher, handler registry and encoder
 * instances.
 */
package ble.protocol;

import packet.ProtocolConfig;

public class PacketProtocolFactory {

    public PacketProtocolFactory() {
    }

    public ProtocolConfig createProtocol() {
        return new ProtocolConfig(2560, new FramePatternMatcher(), new PacketHandlerRegistry(), new PacketEncoder(), null);
    }
}
