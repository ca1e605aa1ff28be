/*
 * Drives one Bluetooth device link, SPP or GATT, through a state machine and adds packet framing
 * and threading around it. Outgoing data comes from the scheduler into sendTxData, where the
 * transport splits it into packets sized for txWindow and each packet goes to the state machine.
 * Incoming chunks from the state machine callback are queued, and a parsing thread, started once
 * notifications are enabled, turns them into packets for data listeners. A disconnect clears the
 * scheduler, informs state listeners and stops that thread, and an A2DP drop for the same device
 * closes the bus.
 */
package lorvevel.host;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.lorvevel.liblinker.transport.Transport;

import link.ConnectionInfo;
import ble.gatt.BleGattController;
import app.bluetooth.BluetoothConnection;
import R.LorvevelStateMachine;
import R.StateListener;

public class GeneralHost extends AbstractHost {

    LorvevelStateMachine stateMachine;
    RxParsingThread rxThread;

    /**
     * Maps state machine events onto host state and the rx queue; onDataReceived only queues the
     * chunk and leaves parsing to the rx thread.
     */
    private StateListener transportCallback = new StateListener() {

        @Override
        public void onDataReceived(byte[] data) {
            logger.d("GeneralHost", "onDataReceived");
            enqueueRxData(data);
        }

        @Override
        public void onMtuChanged(int mtu) {
            // Subtracting 3 leaves room for the 3-byte ATT header. The window only ever shrinks:
            // with a max packet size of 512, an MTU of 185 gives 182, and a later MTU of 247
            // (which would give 244) is ignored.
            int newTxWindow = mtu - 3;
            if( newTxWindow < txWindow )
            {
                txWindow = newTxWindow;
            }
        }

        @Override
        public void onDisconnected() {
            // Dropping the current item leaves no send waiting for an unlock or a timeout from a
            // link that is gone.
            txScheduler.clear();
            hostStateListeners.notifyDisconnected();
            stopRxThread();
        }

        @Override
        public void onConnected() {
            hostStateListeners.notifyConnected();
        }

        @Override
        public void onError(int error) {
            hostStateListeners.notifyError(error);
        }

        @Override
        public void onNotificationEnabled() {
            // The rx thread runs before listeners hear initialized, so replies to anything they
            // send right away get parsed.
            startRxThread();
            hostStateListeners.notifyInitialized();
        }

        @Override
        public void onWaitingReady() {
            hostStateListeners.notifyWaitingConnectable();
        }
    };

    public BroadcastReceiver a2dpStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            // When this device's A2DP is disconnecting or already disconnected, this link is closed as well.
            if (action.equals(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)) {
                // A missing state extra counts as disconnected. An intent without a device is not
                // filtered out; only a device with a different address is ignored.
                final int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null && !device.getAddress().equalsIgnoreCase(connection.getAddress())) {
                    return;
                }

                logger.d("GeneralHost", "mA2dpListener: ACTION_CONNECTION_STATE_CHANGED");
                logger.d("GeneralHost", "state: " + state);
                // Both disconnecting and disconnected close the bus, so shutdown begins on
                // whichever of them arrives first.
                if (state == BluetoothA2dp.STATE_DISCONNECTED) {
                    logger.d("GeneralHost", "BluetoothA2dp STATE_DISCONNECTED");
                    closeBus();
                }
                if (state == BluetoothA2dp.STATE_DISCONNECTING) {
                    logger.d("GeneralHost", "BluetoothA2dp STATE_DISCONNECTING");
                    closeBus();
                }

            }
        }
    };

    public GeneralHost(Context context, ConnectionInfo ci) {
        super(context);

        connection = ci;
        txWindow = ci.getMaxPacketSize();

        logger.d("GeneralHost", "bdAddr= " + connection.getAddress() + ", linkType= " + ci.getLinkType());
        // Any other link type leaves link null.
        switch (ci.getLinkType()) {
            case SPP:
                link = new BluetoothConnection(this.context);
                break;
            case GATT:
                link = new BleGattController(this.context);
                break;
            default:
                break;
        }

        // Overrides the Bypass transport set by the base constructor.
        setTransportType(Transport.TransportType.H4);

        if (stateMachine == null) {
            stateMachine = new LorvevelStateMachine(connection.getAddress(), link, transportCallback);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        this.context.registerReceiver(a2dpStateReceiver, filter);

    }


    @Override
    public void scheduleTxData(LorvevelTxScheduler.TxData txData) {
        txScheduler.scheduleData(txData);
    }

    @Override
    public void unlockScheduler(String lockerKey) {

        logger.d("GeneralHost", "unlockScheduler()");
        txScheduler.unlockScheduler(lockerKey);
    }

    @Override
    public boolean closeBus() {
        logger.d("GeneralHost", "closeBus()");
        return stateMachine.disconnect();
    }

    @Override
    public boolean sendTxData(byte[] data) {
        if (!isConnected()) {
            logger.i("GeneralHost", "bus is not opened");
            return false;
        }

        // The transport queues the data as packets sized for txWindow; false means nothing is
        // sent.
        if (!transport.parseTxDataToPacket(data, txWindow)) {
            logger.i("GeneralHost", "failed in parseTxDataToPacket");
            return false;
        }

        logger.d("GeneralHost", "" + "TxPacketQueueSize = " + transport.getTxPacketQueueSize());

        // Each packet is removed only after it is handed to the state machine, and the loop ends
        // when the transport's tx queue is empty.
        while (transport.getTxPacketQueueSize() > 0) {
            byte[] packet;
            packet = transport.getTxPacket();
            stateMachine.send(packet);

            transport.removeTxPacket();
        }

        return true;
    }

    @Override
    public boolean init() {
        logger.d("GeneralHost", "init()");

        return stateMachine.init();
    }

    @Override
    public boolean isConnected() {
        if (stateMachine == null) {
            logger.d("GeneralHost", "mStateMachine is null");
        }

        // The connection status comes from the link alone; the state machine is read only to log
        // its state while the link is down.
        boolean ret = link.isConnected();
        if (!ret) {
            String currentState = stateMachine.getCurrentState().getName();
            logger.d("GeneralHost", "currentState getLinkType: " + stateMachine.getDevice().getLinkType());
            logger.d("GeneralHost", "currentState is " + currentState);
        }

        return ret;
    }

    @Override
    public boolean openBus() {
        logger.d("GeneralHost", "openBus()");
        return connect();
    }


    @Override
    public boolean reopen() {
        logger.d("GeneralHost", "reopen()");

        return stateMachine.reconnect();
    }

    /**
     * Any exception from connect becomes a false return plus error code 2002 for state listeners.
     */
    boolean connect() {
        logger.d("GeneralHost", "connect()");

        try {
            stateMachine.connect(connection);
            return true;
        } catch (Exception e) {
            logger.i("GeneralHost", e.getMessage());
            hostStateListeners.notifyError(2002);
            return false;
        }
    }

    void startRxThread() {
        // Stopping the old thread and clearing both queues first keeps chunks from an earlier
        // session away from the new thread.
        stopRxThread();
        clearPendingQueue();
        clearRxQueue();
        logger.d("GeneralHost", "startRxThread()");
        rxThread = new RxParsingThread();
        rxThread.start();
    }

    void stopRxThread() {
        try {
            if (rxThread != null) {
                synchronized (rxThread) {
                    if (rxThread != null) {
                        logger.d("GeneralHost", "stopRxThread");
                        // This interrupt only clears the running flag; join then waits up to 1000
                        // ms for run to end.
                        rxThread.interrupt();
                        rxThread.join(1000);
                    }
                }
            }
        } catch (Exception e) {
            logger.i("GeneralHost", e.getMessage());
        }

        // Cleared even if join timed out or threw, so the next start always creates a fresh
        // thread.
        rxThread = null;
    }

    // Drains the raw rx queue through the transport and hands out complete packets.
    class RxParsingThread extends Thread {
        /**
         * Volatile so that a flag written by interrupt from another thread is seen by the loop.
         */
        private volatile boolean running = true;

        /**
         * Does not call Thread.interrupt, so a thread in its 1 ms sleep is not woken and stops
         * only after that sleep ends.
         */
        @Override
        public void interrupt() {
            logger.d("GeneralHost", "RxParsingThread: interrupt");
            running = false;
        }

        @Override
        public void run() {
            logger.d("GeneralHost", "RxParsingThread is running");


            while (running) {
                if (getRxQueueSize() == 0) {
                    SystemClock.sleep(1);
                    continue;
                }
                while (running) {

                    int rxQueueSize = getRxQueueSize();
                    if (rxQueueSize == 0) {
                        break;
                    }
                    // The chunk is removed before it is parsed, so a chunk the transport rejects
                    // is dropped and the inner loop breaks back to polling.
                    byte[] rxData = peekRxData();
                    removeFirstRxData();

                    if (transport.parseRxDataToPacket(rxData)) {
                        // One chunk may complete zero, one or several packets; each is passed to
                        // the data listeners on this thread and then removed from the transport.
                        while (transport.getRxPacketQueueSize() > 0) {
                            byte[] data;
                            data = transport.getRxPacket();
                            hostDataListeners.notifyPacketReceived(data);
                            transport.removeRxPacket();
                        }

                    } else {
                        break;
                    }

                }
            }

            logger.d("GeneralHost", "RxParsingThread is stopped");
        }
    }

}
