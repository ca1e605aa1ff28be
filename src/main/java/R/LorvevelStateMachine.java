/*
 * Drives one Bluetooth link, a BluetoothConnection or a BleGattController, through disconnected,
 * scanning, connecting, connected, initializing and disconnecting states on a message-driven state
 * machine. The public calls only post numeric messages, and the link callbacks post more; each
 * state acts on the messages it knows and drops the rest. A state that moves elsewhere records a
 * follow-up code in pendingWhat, and exit posts that code so the next state carries on the work.
 * For example, DisconnectedState posts 11 on its way into ConnectingState, and ConnectingState
 * then opens the link. Results reach the caller through the StateListener, some straight from
 * callbacks and some only after a transition.
 */
package R;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Message;
import android.os.SystemClock;
import app.bluetooth.BluetoothConnection;
import app.bluetooth.ConnectionListener;
import ble.gatt.BleGattController;
import ble.gatt.GattEventListener;
import link.BleLinkParam;
import link.ConnectionInfo;
import link.BleCommandBase;
import logging.Logger;

public class LorvevelStateMachine extends StateMachine {
    private static String TAG = "LorvevelStateMachine";
    static String getTag() { return TAG;}

    private BleCommandBase physicalLink;
    private StateListener listener;

    /**
     * One instance of each state is built per machine and reused on every visit, which is why
     * BaseState.enter resets the per-visit fields.
     */
    private State disconnectedState = new DisconnectedState();
    private State connectingState = new ConnectingState();
    private State connectedState = new ConnectedState();
    private State initializingState = new InitializingState();
    private State checkReadyState = new CheckReadyState();
    private State disconnectingState = new DisconnectingState();

    /**
     * Set by connect and read by ConnectingState when it opens the link and by the GATT callbacks;
     * it stays null until connect is first called.
     */
    private ConnectionInfo device;
    private Logger logger = Logger.getInstance();

    // retry for disconnecting failed.
    private int maxRetries = 2;

    @Override
    protected void halt() {
        logger.d(TAG, "halting");

        synchronized (this) {
            notifyAll();
        }
    }

    /**
     * Bookkeeping shared by every state: the follow-up message and the close retry counter, both
     * cleared on entry.
     */
    abstract class BaseState extends State {
        protected String stateName = "BaseState";
        protected int retryCount = 0;
        // message posted to the machine when this state exits; negative means none
        protected int pendingWhat = -1;

        @Override
        public void exit() {
            logger.d(getTag(), "exit " + stateName);
            // Posting from exit queues the follow-up after the transition, so the state being
            // entered handles it. For example, 22 set in ConnectingState is handled by
            // DisconnectedState, which notifies the listener.
            if (pendingWhat >= 0) {
                logger.d(getTag(), "sendMessage "+pendingWhat);
                sendMessage(obtainMessage(pendingWhat));
            }
        }

        @Override
        public void enter() {
            logger.d(getTag(), "enter " + stateName);
            // Reset on each entry because the state objects are reused; a stale positive value
            // would defer every message on the next visit, and a stale count would cut close
            // retries short.
            pendingWhat = -1;
            retryCount = 0;
        }
    }

    class DisconnectedState extends BaseState {
        public DisconnectedState () {
            super();
            this.stateName = "DisconnectedState";
        }

        @Override
        public boolean processMessage(Message msg) {
            logger.d(getTag(), stateName + " message: " + msg.what);
            // While a transition is under way, incoming messages are deferred so that they are
            // replayed in the state being entered rather than handled here.
            if (pendingWhat > 0) {
                deferMessage(msg);
                return true;
            }

            // Messages with no case here, including send requests (4), are consumed and dropped.
            switch (msg.what) {
                // 22 arrives here as the follow-up of a transition in, so this is where the
                // listener learns that the link is down; any running scan is stopped first.
                case 22:
                    physicalLink.stopLeScan();
                    listener.onDisconnected();
                    break;
                // 1 comes from connect or from a reconnect callback; follow-up 11 makes
                // ConnectingState open the link.
                case 1:
                    pendingWhat = 11;
                    transitionTo(connectingState);
                    break;
                // 5 comes from reconnect; follow-up 51 starts the scan once CheckReadyState is
                // current.
                case 5:
                    pendingWhat = 51;
                    transitionTo(checkReadyState);
                    break;
            }
            return true;
        }
    }

    class ConnectingState extends BaseState {
        public ConnectingState () {
            super();
            this.stateName = "ConnectingState";
        }

        @Override
        public boolean processMessage(Message msg) {
            logger.d(getTag(), stateName + " message: " + msg.what);
            if (pendingWhat > 0) {
                deferMessage(msg);
                return true;
            }

            switch (msg.what) {
                case 11:
                    logger.d(getTag(), "mPhysical.open() type = "+device.getType().toString());
                    // A failed open returns to DisconnectedState with code 22 pending, so the
                    // listener hears of the failure.
                    if (physicalLink.open(device) != 0) {
                        pendingWhat = 22;
                        transitionTo(disconnectedState);
                    }
                    break;
                // 12 is posted by the link's connected callback; passing it on as the follow-up
                // lets ConnectedState tell the listener.
                case 12:
                    pendingWhat = 12;
                    transitionTo(connectedState);
                    break;
                // A disconnect while connecting goes through DisconnectingState so that the link
                // is closed.
                case 2:
                    pendingWhat = 21;
                    transitionTo(disconnectingState);
                    break;
                case 22:
                    pendingWhat = 22;
                    transitionTo(disconnectedState);
                    break;
            }
            return true;
        }
    }

    class ConnectedState extends BaseState {

        public ConnectedState() {
            super();
            this.stateName = "ConnectedState";
        }

        @Override
        public boolean processMessage(Message message) {
            logger.d(getTag(), stateName + " message: " + message.what);
            if (this.pendingWhat > 0) {
                deferMessage(message);
                return true;
            }

            switch (message.what) {
                // init moves to InitializingState with 31 pending, which starts service discovery
                // there.
                case 3:
                    this.pendingWhat = 31;
                    deferMessage(message);
                    transitionTo(initializingState);
                    break;
                case 2:
                    this.pendingWhat = 21;
                    transitionTo(disconnectingState);
                    break;
                // Only this state writes outgoing data; send requests processed in any other state
                // are discarded.
                case 4:
                    byte[] obj = (byte[])message.obj;
                    physicalLink.writeData(obj);
                    break;
                // 12 and 32 arrive here as follow-ups from ConnectingState and InitializingState
                // and are only passed to the listener.
                case 12:
                    listener.onConnected();
                    break;
                case 32:
                    listener.onNotificationEnabled();
                    break;
                case 22:
                    this.pendingWhat = 22;
                    transitionTo(disconnectedState);
                    break;
            }

            return true;
        }
    }

    class InitializingState extends BaseState {
        public InitializingState () {
            super();
            this.stateName = "InitializingState";
        }

        @Override
        public boolean processMessage(Message msg) {
            logger.d(getTag(), stateName + " message: " + msg.what);
            if (pendingWhat > 0) {
                deferMessage(msg);
                return true;
            }

            switch (msg.what) {
                case 31:
                    // Success only starts discovery. The state then waits for 32, which the GATT
                    // callbacks post after the services, MTU and characteristics are set up.
                    int ret = physicalLink.discoverServices();
                    // On failure the error goes to the listener, and the machine returns to
                    // ConnectedState with nothing pending, so no notification-enabled event is
                    // raised.
                    if (ret != 0) {
                        listener.onError(ret);

                        transitionTo(connectedState);
                    }
                    break;
                case 22:
                    pendingWhat = 22;
                    transitionTo(disconnectedState);
                    break;
                case 32:
                    pendingWhat = 32;
                    transitionTo(connectedState);
                    break;
                case 2:
                    pendingWhat = 21;
                    transitionTo(disconnectingState);
                    break;
            }

            return true;
        }
    }

    class DisconnectingState extends BaseState {
        public DisconnectingState () {
            super();
            this.stateName = "DisconnectingState";
        }

        @Override
        public boolean processMessage(Message msg) {
            logger.d(getTag(), stateName + " message: " + msg.what);
            if (pendingWhat > 0) {
                deferMessage(msg);
                return true;
            }

            switch (msg.what) {
                case 21:
                    // With maxRetries 2, close is tried at retryCount 0, 1 and 2. If all three
                    // attempts fail, the fourth 21 sees retryCount 3 and gives up, moving to
                    // DisconnectedState with 22 so the listener hears of it.
                    if (retryCount > maxRetries) {
                        pendingWhat = 22;
                        transitionTo(disconnectedState);
                    } else {
                        int ret = physicalLink.close();
                        // A failed close posts 21 again after 100 ms, and the sleep blocks the
                        // machine's thread for that time. A successful close posts nothing, and
                        // the state then waits for the 22 from the disconnected callback.
                        if (ret != 0) {
                            SystemClock.sleep(100);
                            sendMessage(obtainMessage(21));
                        }
                        retryCount++;
                    }
                    break;
                case 22:
                    pendingWhat = 22;
                    transitionTo(disconnectedState);
                    break;
            }

            return true;
        }
    }

    class CheckReadyState extends BaseState {
        public CheckReadyState () {
            super();
            this.stateName = "CheckReadyState";
        }

        @Override
        public boolean processMessage(Message msg) {
            logger.d(getTag(), stateName + " message: " + msg.what);
            if (pendingWhat > 0) {
                deferMessage(msg);
                return true;
            }

            switch (msg.what) {
                case 51:
                    // 51 is the follow-up from DisconnectedState, so scanning starts only after
                    // this state has been entered.
                    physicalLink.startLeScan();
                    break;
                // 0 is posted by the error callbacks while this state is current. It returns to
                // DisconnectedState with nothing pending, so the listener gets only the error and
                // no disconnect event.
                case 0:
                    physicalLink.stopLeScan();
                    transitionTo(disconnectedState);
                    break;
                // 1, posted by the reconnect callbacks, stops the scan and connects through the
                // usual 11 path.
                case 1:
                    physicalLink.stopLeScan();
                    pendingWhat = 11;
                    transitionTo(connectingState);
                    break;
                // A disconnect during the scan needs no close, so it goes straight to
                // DisconnectedState with 22.
                case 2:
                    physicalLink.stopLeScan();
                    pendingWhat = 22;
                    transitionTo(disconnectedState);
                    break;
            }

            return true;
        }
    }

    /**
     * Wires the link callbacks and starts the machine in DisconnectedState; the callback fields
     * are initialised before this body runs, so they are non-null when they are registered.
     */
    public LorvevelStateMachine(String name, BleCommandBase physical, StateListener listener) {
        super(name);

        this.physicalLink = physical;
        this.listener = listener;

        addState(disconnectedState, null);
        addState(connectingState, null);
        addState(connectedState, null);
        addState(initializingState, null);
        addState(disconnectingState, null);
        addState(checkReadyState, null);

        setInitialState(disconnectedState);

        // One callback set is chosen by the link's runtime type; a link of neither type gets none,
        // so none of the callback messages, 12 or 22 among them, are posted for it.
        if (BluetoothConnection.class.isInstance(physical)) {
            BluetoothConnection c = (BluetoothConnection)physical;
            c.addListener(getTag(), sppCallback);
        } else if (BleGattController.class.isInstance(physical)) {
            BleGattController c = (BleGattController)physical;
            c.addListener(getTag(), gattCallback);
        }

        // start comes last, after the states, the initial state and the callbacks are in place.
        start();
    }


    /**
     * Stores the target before posting 1, since ConnectingState reads device when it opens the
     * link. Returns true whatever the state; results arrive through the listener.
     */
    public boolean connect(ConnectionInfo info) {
        logger.d(getTag(), "connect()");
        device = info;
        sendMessage(1);
        return true;
    }

    public boolean disconnect() {
        logger.d(getTag(), "disconnect()");
        sendMessage(obtainMessage(2));
        return true;
    }

    public boolean reconnect() {
        logger.d(getTag(), "reconnect()");
        sendMessage(5);
        return true;
    }

    public boolean init() {
        logger.d(getTag(), "init()");
        sendMessage(3);
        return true;
    }

    /**
     * Wraps the bytes in message 4; they are written only if ConnectedState is current when the
     * message is processed.
     */
    public boolean send(byte[] data) {
        logger.d(getTag(), "send()");
        Message msg = new Message();
        msg.what = 4;
        msg.obj = data;
        sendMessage(msg);

        return true;
    }

    public ConnectionInfo getDevice() {
        return device;
    }

    /**
     * Turns BluetoothConnection events into machine messages or direct listener calls.
     */
    public ConnectionListener sppCallback = new ConnectionListener() {
        @Override
        public void onError(int errorCode) {
            logger.d(getTag(), "onSppError: " + errorCode);
            String stateName = getCurrentState().getName();
            // Compares the current state's name to a literal, so it relies on CheckReadyState
            // reporting exactly that name; the error itself is forwarded in every state.
            if (stateName.equals("CheckReadyState")) {
                sendMessage(obtainMessage(0));
            }
            listener.onError(errorCode);
        }

        @Override
        public void onReconnect() {
            logger.d(getTag(), "onSppReadyToReconnect");
            // Only DisconnectedState and CheckReadyState handle 1; the other states drop it.
            sendMessage(obtainMessage(1));
        }

        @Override
        public void onStartCheckConnectable() {
            logger.d(getTag(), "onSppWaitingReady");
            listener.onWaitingReady();
        }

        @Override
        public void onConnected() {
            logger.d(getTag(), "onSppConnected");
            sendMessage(obtainMessage(12));
        }
    };

    public GattEventListener gattCallback = new GattEventListener() {
        @Override
        public void onMessage(String msg) {
            logger.d(getTag(), "onGattReadyToReconnect");
            // device must already be set by connect and is updated in place before reconnecting.
            device.setAddress(msg);
            sendMessage(obtainMessage(1));
        }

        @Override
        public void onConnected(BluetoothGatt gatt) {
            logger.d(getTag(), "onGattConnected");
            sendMessage(obtainMessage(12));
        }

        @Override
        public void onStart() {
            logger.d(getTag(), "onGattWaitingReady");
            listener.onWaitingReady();
        }

        @Override
        public void onDisconnected(BluetoothGatt gatt) {
            logger.d(getTag(), "onGattDisconnected");
            sendMessage(obtainMessage(22));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            logger.d(getTag(), "onGattServicesDiscovered");
            // The link cast matches the constructor, which registers gattCallback only for a
            // BleGattController; device is also cast to BleLinkParam.
            BleGattController p = (BleGattController)physicalLink;
            BleLinkParam dev = (BleLinkParam)device;
            // A priority of zero or less leaves the connection priority unchanged. The MTU request
            // is always made, and its callback carries setup forward.
            if (dev.getConnectionPriority() > 0) {
                p.setConnectionPriority(dev.getConnectionPriority());
            }
            p.setMtu(dev.getMtu());
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, String msg, int status) {
            // The status goes to the listener as the error code; as in sppCallback.onError, a
            // failure while CheckReadyState is current also returns the machine to
            // DisconnectedState.
            logger.d(getTag(), "onGattFailed: " + status);
            String stateName = getCurrentState().getName();
            if (stateName.equals("CheckReadyState")) {
                sendMessage(obtainMessage(0));
            }
            listener.onError(status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            logger.d(getTag(), "onGattCharacteristicChanged");
            // Data goes to the listener directly, not through the machine, so it is delivered
            // whatever the current state.
            listener.onDataReceived(characteristic.getValue());
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, String msg, int status ) {
            logger.d(getTag(), "onGattTaskTimeout: " + msg);
            // Reports the fixed code 3020 to the listener whatever the status.
            listener.onError(3020);
        }

        @Override
        public void onNotificationSet(BluetoothGatt gatt, BluetoothGattCharacteristic txChar, boolean enabled, int status) {
            logger.d(getTag(), "onGattNotificationStateChanged");
            // Posts 32 whatever enabled and status hold; InitializingState turns it into the move
            // to ConnectedState, and states other than those two drop it.
            sendMessage(32);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            logger.d(getTag(), "onGattMtuChanged: " + mtu);
            // After the MTU is reported, characteristic setup begins, which leads on to the
            // notification callback.
            listener.onMtuChanged(mtu);
            ((BleGattController)physicalLink).initCharacteristics();
        }
    };

}
