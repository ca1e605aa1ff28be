/*
 * Base for a connection host: it owns a queue of raw received byte chunks, a transmit scheduler
 * whose send callback routes into the subclass's sendTxData, a transport that packs and unpacks
 * data (Bypass by default), and registries of state and data listeners. Subclasses supply the bus
 * operations and feed the rx queue. A consumer drains the queue with peekRxData followed by
 * removeFirstRxData. Every access to a queue synchronizes on that queue.
 */
package lorvevel.host;

import android.content.Context;

import com.lorvevel.liblinker.transport.H4Transport;
import com.lorvevel.liblinker.transport.NmeaTransport;
import com.lorvevel.liblinker.transport.Transport;

import link.ConnectionInfo;
import link.BleCommandBase;
import logging.Logger;
import queue.BoundedQueue;
import transport.BypassTransport;

abstract public class AbstractHost {
    private BoundedQueue pendingQueue;
    private BoundedQueue rxQueue;

    protected Context context;
    protected Logger logger;
    protected BleCommandBase link;
    protected LorvevelTxScheduler txScheduler;
    /**
     * Largest payload per packet that the transport is asked to produce when splitting outgoing
     * data; the subclass sets it.
     */
    protected int txWindow;
    protected ConnectionInfo connection;
    protected Transport transport;

    abstract public void scheduleTxData(LorvevelTxScheduler.TxData txData);
    abstract public void unlockScheduler(String lockerKey);
    abstract public boolean closeBus();
    abstract public boolean sendTxData(byte[] data);
    abstract public boolean init();
    abstract public boolean isConnected();
    abstract public boolean openBus();
    abstract public boolean reopen();

    protected HostStateListenerMgr hostStateListeners;
    protected HostDataListenerMgr hostDataListeners;

    /**
     * Built as a field initializer, so it exists before the constructor passes it to the
     * scheduler. sendBytes is the path by which each scheduled item reaches the bus, and timeouts
     * are forwarded to data listeners.
     */
    protected LorvevelTxScheduler.TxScheduleListener schedulerListener = new LorvevelTxScheduler.TxScheduleListener() {
        @Override
        public void sendBytes(byte[] data) {
            logger.d("AbstractHost", "onScheduleUpdated");
            sendTxData(data);
        }

        @Override
        public void onTxTimeout(LorvevelTxScheduler.TxData txData) {
            logger.d("AbstractHost", "onScheduleTimeout");
            hostDataListeners.notifyScheduleTimeout(txData);
        }

    };

    public AbstractHost(Context context) {
        this.context = context;
        logger = Logger.getInstance();

        pendingQueue = new BoundedQueue(5000);
        rxQueue = new BoundedQueue(5000);
        txScheduler = new LorvevelTxScheduler(context, schedulerListener);
        transport = new BypassTransport();

        hostStateListeners = new HostStateListenerMgr();
        hostDataListeners = new HostDataListenerMgr();

    }

    /**
     * Replaces the transport object outright, so packets buffered in the old one are no longer
     * reachable. Ascii and H5 set transport to null, so only Bypass, H4 and Nmea leave a transport
     * for sending and rx parsing to call.
     */
    public void setTransportType(Transport.TransportType linkerType) {
        switch (linkerType) {
            case Ascii:
                logger.i("AbstractHost","not implement yet!!!!!!!!!");
                transport = null;
                break;
            case Bypass:
                transport = new BypassTransport();
                break;
            case H4:
                transport = new H4Transport();
                break;
            case H5:
                logger.i("AbstractHost","not implement yet!!!!!!!!!");
                transport = null;
                break;
            case Nmea:
                transport = new NmeaTransport();
                break;
        }
    }

    /**
     * Logs and returns false only if clear throws.
     */
    protected boolean clearRxQueue() {
        synchronized (rxQueue) {
            try {
                rxQueue.clear();
            } catch (Exception e) {
                logger.i("AbstractHost",e.getMessage());
                return false;
            }
        }

        return true;
    }

    /**
     * Called with each raw chunk from the receive callback; returns false, without logging, if add
     * throws.
     */
    protected boolean enqueueRxData(byte[] data) {
        synchronized (rxQueue) {
            try {
                rxQueue.add(data);
            } catch (Exception e) {
                e.getMessage();
                return false;
            }
        }
        return true;
    }

    protected boolean clearPendingQueue() {
        synchronized (pendingQueue) {
            try {
                pendingQueue.clear();
            } catch (Exception e) {
                e.getMessage();
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the oldest chunk without removing it, or null if get throws, so check getRxQueueSize
     * first. This method and removeFirstRxData lock separately, so the pair acts as one step only
     * while a single thread consumes the queue.
     */
    public byte[] peekRxData() {
        synchronized (rxQueue) {
            try {
                return (byte[]) rxQueue.get(0);
            } catch (Exception e) {
                logger.i("AbstractHost", e.getMessage());
                return null;
            }
        }
    }

    public int getRxQueueSize() {
        synchronized (rxQueue) {
            return rxQueue.size();
        }
    }

    /**
     * Drops the oldest chunk; any failure is swallowed silently.
     */
    public void removeFirstRxData() {
        synchronized (rxQueue) {
            try {
                rxQueue.remove(0);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Both registration methods return false for a null key or listener, or for a key already in
     * use.
     */
    public boolean addDataListener(String key, HostDataListener listener) {
        return hostDataListeners.addListener(key, listener);
    }

    public boolean addStateListener(String key, HostStateListener listener) {
        return hostStateListeners.addListener(key, listener);
    }
}
