package link;

import logging.Logger;

/**
 * The physical link under LorvevelStateMachine (GATT or SPP). Methods returning int give 0 on
 * success, else an error code; the outcome of open/close/discoverServices arrives through the
 * link's listener.
 */
public abstract class BleCommandBase {
    protected Logger logger = Logger.getInstance();

    public abstract int open(ConnectionInfo linkInfo);

    public abstract int close();

    public abstract int writeData(byte[] data);

    /** Readies an open link for data (GATT: service discovery). */
    public abstract int discoverServices();

    public abstract boolean isConnected();

    /** Looks for the device again after it went away. */
    public abstract void startLeScan();

    public abstract void stopLeScan();
}
