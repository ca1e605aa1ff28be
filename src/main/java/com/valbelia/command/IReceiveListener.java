package com.valbelia.command;

/**
 * Receives what KCTBluetoothCommand parsed from a watch packet.
 */
public interface IReceiveListener {
    /**
     * @param commandCode    the packet's code (see KCTBluetoothCommand)
     * @param receiveMessage true when the packet was recognised and objects hold its fields
     * @param objects        the parsed fields, or the raw payload for an unknown packet
     */
    void onReceive(int commandCode, boolean receiveMessage, Object[] objects);
}
