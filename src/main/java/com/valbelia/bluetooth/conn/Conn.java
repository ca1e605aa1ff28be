/*
 * Manages one Bluetooth LE link: it connects (bonding first when the device asks for it), picks a
 * notify/write characteristic pair, can run an FF00 key handshake, and then sends commands and
 * matches incoming packets to them. Commands enter a priority queue through sendCmd and enqueueCmd
 * and run one at a time as currentCmd. sendPkt and sendPktBytes split and encrypt a command into
 * WriteChunks, and each write confirmation in onWriteComplete releases the next chunk, the next
 * sub-packet or the sent state. Notifications go through onRecvBytes, the handshake or cipher, the
 * FunDoPkt parser and onPktReceived, which feeds the current command or forwards the packet to the
 * listener. Most state changes run on the callbackHandler thread via postBtRunnable;
 * characteristics, hwPlat and bootloaderFlag are also guarded by synchronized(this) because
 * service discovery writes them.
 */
package com.valbelia.bluetooth.conn;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.OperationCanceledException;

import com.obvelio.android.ble.n3_2;
import com.obvelio.android.ble.y3_2;
import com.obvelio.fundo.GattProfile;
import com.obvelio.fundo.BleDeviceMatcher;
import com.valbelia.bluetooth.HandlerBase;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.callback.ClockDialPushCallback;
import com.valbelia.bluetooth.callback.PushFlashDataCallback;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.bluetooth.pkt.FunDo.ConfigPkt;
import com.valbelia.bluetooth.pkt.FunDo.HandshakeReqPkt;
import com.valbelia.bluetooth.pkt.FunDo.PairRequestPkt;
import com.valbelia.bluetooth.pkt.Pkt;
import com.valbelia.bluetooth.utils.ByteUtils;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.PairUtil;
import com.valbelia.bluetooth.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Overrides the hooks b(BluetoothGatt), u(), I() and log() of n3_2. The callback objects
 * registered in the constructor turn its events into work posted on the callback thread.
 */
public class Conn extends n3_2 implements com.obvelio.fundo.ConnectionMarker {

    /**
     * Every callback except onRetry is delivered through the main-looper handler. onRetry is
     * invoked directly on the callback thread while a firmware-info packet is parsed.
     */
    public interface ConnListener {

        /**
         * Fired through onReadyAsync when the constructor's b(device) override, logged as
         * onCharacteristicWriteIsWorking, runs. It does not wait for the handshake.
         */
        void onReady(Conn peer);

        /**
         * Receives the unsigned 24-bit value read at offset 4 of a class-1, id-19 packet whose
         * payload has at least 7 bytes.
         */
        void onRetry(Conn peer, int result);

        /**
         * status is replaced by -6 when reason and status are both 0 after a failed handshake. The
         * disconnect-request paths pass -6 or 0 as both reason and status.
         */
        void onDisconnected(Conn peer, int reason, int status);

        void onPacket(Conn peer, Pkt pkt);

        void onData(Conn peer, byte[] data);

        /**
         * Fired through postDataReady, which the constructor's e(device) override (logged as a
         * permission-check failure) triggers. Link teardown is reported through
         * onStateDisconnecting instead.
         */
        void onDisconnecting(Conn peer);

        /**
         * Carries the negative REASON_* bonding and pairing codes sent by notifyStatus.
         */
        void onConnectFailed(Conn peer, int status);

        void onStateDisconnecting(Conn peer, int status);

        void onStateConnecting(Conn peer, int status);

        void onStateConnected(Conn peer, int status);
    }

    /**
     * One GATT write. plainChunk is used only for logging. encryptedChunk is the array written and
     * the array onWriteComplete compares with the confirmed bytes. Without a cipher both fields
     * hold the same array, and sendChunk relies on that to leave out the "x: " log marker.
     */
    private static class WriteChunk {
        byte[] plainChunk;
        byte[] encryptedChunk;

        WriteChunk(byte[] plainChunk, byte[] encryptedChunk) {
            this.plainChunk = plainChunk;
            this.encryptedChunk = encryptedChunk;
        }
    }

    /**
     * NONE holds before an FF00 request has been seen and HANDSHAKING while one is outstanding.
     * UNSUPPORTED, SUCCESS and FAILURE stay until resetState runs on the next connection.
     * isPastHandshake treats all three as finished, and only SUCCESS keeps a cipher.
     */
    private enum HandshakeState {
        NONE,
        HANDSHAKING,
        UNSUPPORTED,
        SUCCESS,
        FAILURE
    }

    /**
     * Written only on the callback thread. It stops connectInternal from starting twice and limits
     * bond broadcasts to the CONNECTING phase.
     */
    private enum ConnState {
        CONNECTING,
        CONNECTED,
        DISCONNECTING,
        DISCONNECTED,
    }

    /**
     * Passed to the MTU request in u() and used as the upper bound of the IntRange annotations.
     */
    public static final int MAX_MTU = 514;
    /**
     * MIN_RX_LEN and MAX_RX_LEN bound getAlignedMtu and getRxPacketLen. DEFAULT_RX_LEN is both the
     * fallback packet length and the floor that updateMtu applies to any length the device
     * reports.
     */
    public static final int MIN_RX_LEN = 176;
    public static final int DEFAULT_RX_LEN = 190;
    public static final int MAX_RX_LEN = 65535;
    /**
     * Negative codes that notifyStatus reports to onConnectFailed while bonding. REASON_BOND_LOST
     * is also the status that failBondLost gives onDataSendFailed.
     */
    public static final int REASON_BOND_STARTED = -1;
    public static final int REASON_PAIRING_REQUEST = -2;
    public static final int REASON_BONDED = -3;
    public static final int REASON_BOND_LOST = -4;

    private static final String LOG_TRANSPORT = "LE";
    private static final String TAG = "Conn";

    /**
     * The value from a2.a_2.a() minus 3, the same offset that updateMtu subtracts when it caps the
     * MTU. It is the MTU used while the device has reported none, and the floor in setMtu.
     */
    public static final int DEFAULT_PAYLOAD_MTU = a2.a_2.a() - 3;

    /**
     * Static, so one counter serves every Conn. enqueueCmd stamps each command with the next
     * value, which makes commands of equal priority leave the queue in enqueue order.
     */
    private static final AtomicLong CMD_SEQUENCE = new AtomicLong();

    /**
     * enqueueCmd gives each command its own instance as its post action, so removeCallbacks
     * cancels exactly that command's timer. If the task is still posted when it fires, it hands
     * the command to finishCmd.
     */
    private class CmdTimeoutTask implements Runnable {

        @NonNull
        private final Cmd cmd;

        private CmdTimeoutTask(@NonNull Cmd cmd) {
            this.cmd = cmd;
        }

        @Override
        public void run() {
            finishCmd(cmd);
        }
    }

    /**
     * Scheduled by disconnectDelayed, and it acts only while it is still pendingDisconnect.
     * connect(), disconnect3() and disconnectInternal clear that field, so a delayed disconnect
     * scheduled before a reconnect does nothing.
     */
    private class DisconnectTask implements Runnable {
        @Override
        public void run() {
            if (this != pendingDisconnect) {
                return;
            }
            disconnect3();
        }
    }

    /**
     * Uses the same identity check against pendingClose, which closeNow clears. Only the latest
     * scheduled close fires, and only once.
     */
    private class CloseTask implements Runnable {
        @Override
        public void run() {
            if (this != pendingClose) {
                return;
            }
            close();
        }
    }

    /**
     * FF00 握手: 从发出的握手请求中取出密钥种子与 token, 校验设备回复后得到会话 Cipher
     */
    private static class Handshake {
        /**
         * keySeed and token are the two 16-byte halves of the request payload. keySeed builds the
         * temporary cipher and later goes into the session key; token is what the device must send
         * back encrypted.
         */
        private byte[] keySeed;
        private byte[] token;
        /**
         * sessionCipher starts as a type-1 cipher over keySeed, used to read the reply, and
         * handleResponse replaces it with the negotiated one. response gathers a reply that spans
         * several notifications.
         */
        private crypto.Cipher sessionCipher;
        private FunDoPkt response;
        private final FunDoPkt request;
        private final byte[] requestBytes;

        /**
         * requestBytes is the first written frame. acceptBytes compares by identity so that frame
         * is not appended to request a second time.
         */
        Handshake(FunDoPkt request, byte[] requestBytes) {
            this.request = request;
            this.requestBytes = requestBytes;
            Log.v(TAG, "Handshake: FF00...");
        }

        /**
         * Called from onWriteComplete for each confirmed write while a handshake exists. Returns
         * false only when the request is complete but its payload is shorter than 32 bytes, which
         * makes the caller drop the handshake.
         */
        private boolean acceptBytes(byte[] bytes) {
            if (bytes == requestBytes) {
                return checkRequestComplete();
            }
            request.append(bytes);
            return checkRequestComplete();
        }

        /**
         * While the payload is shorter than getPayloadLength the request is still being written,
         * so the handshake is kept. If a 32-byte payload spans two writes, the first call waits
         * and the second copies keySeed and token. If Cipher.newInstance throws, sessionCipher
         * stays null and decryptFrame then returns frames unchanged.
         */
        private boolean checkRequestComplete() {
            if (request.getPayload().length < request.getPayloadLength()) {
                return true;
            }
            byte[] payload = request.getPayload();
            if (payload.length >= 32) {
                keySeed = new byte[16];
                token = new byte[16];
                System.arraycopy(payload, 0, keySeed, 0, 16);
                System.arraycopy(payload, 16, token, 0, token.length);
                try {
                    sessionCipher = crypto.Cipher.newInstance(1, keySeed);
                } catch (Exception e) {
                    Log.v(TAG, "Handshake: FF00 send: Cipher.newInstance(1): " + Utils.describe(e), e);
                }
                return true;
            }
            return false;
        }

        /**
         * @return 完整的回复包, 等待更多数据时为 TRUE, 解密失败为 FALSE, 非握手数据则原样返回
         */
        private Object decryptFrame(byte[] frame) {
            // Decryption is tried first. A decrypt error before any reply has started is ignored
            // so that an unencrypted reply can still be recognised; after a reply has started, the
            // error ends the handshake with FALSE. With no pending reply, the decrypted bytes must
            // start with -70, otherwise the raw frame is tried, and a frame starting with neither
            // is returned unchanged for normal parsing.
            Object result = frame;
            crypto.Cipher cipher = sessionCipher;
            if (cipher == null) {
                return frame;
            }
            byte[] plain;
            try {
                plain = cipher.decrypt(frame);
            } catch (Throwable e) {
                if (response != null) {
                    Log.w(TAG, "Handshake: FF00 recv: Cipher.decrypt: " + Utils.describe(e), e);
                    return Boolean.FALSE;
                }
                plain = null;
            }
            FunDoPkt pending = response;
            if (pending == null) {
                if (plain == null || plain.length == 0 || plain[0] != -70) {
                    if (frame[0] != -70) {
                        return frame;
                    }
                    plain = frame;
                }
                // Only a packet that request.matchesResponse accepts is kept. Anything else,
                // decode exceptions included, leaves result as the original frame, so
                // onRecvHandshake treats it as ordinary data.
                try {
                    FunDoPkt pkt = (HandshakeReqPkt) FunDoPkt.Codec.decode(plain);
                    if (request.matchesResponse(pkt)) {
                        response = pkt;
                        if (pkt.getPayload().length >= response.getPayloadLength()) {
                            return response;
                        }
                        result = Boolean.TRUE;
                    }
                } catch (Throwable ignored) {
                }
                return result;
            }
            // Later frames are appended in decrypted form. TRUE tells onRecvHandshake to wait for
            // more.
            pending.append(plain);
            if (response.getPayload().length >= response.getPayloadLength()) {
                return response;
            }
            return Boolean.TRUE;
        }

        /**
         * Returns null for packets outside class 255, which leaves the state unchanged. For cmdId
         * 1 the payload holds the nonce at 0..15, the cipher type at 16 and the encrypted token at
         * 17..32, hence the 33-byte minimum. If building the cipher or decrypting throws,
         * decryptedToken stays empty and the comparison gives FAILURE.
         */
        HandshakeState handleResponse(FunDoPkt pkt) {
            if (pkt.getCmdClass() != 255) {
                return null;
            }
            if (pkt.getCmdId() == 0) {
                Log.v(TAG, "Handshake: FF00 end: unsupported");
                return HandshakeState.UNSUPPORTED;
            }
            if (pkt.getCmdId() == 1) {
                byte[] payload = pkt.getPayload();
                if (payload.length < 33) {
                    Log.e(TAG, "Handshake: FF00 end: invalid response");
                    return HandshakeState.FAILURE;
                }
                byte[] nonce = new byte[16];
                System.arraycopy(payload, 0, nonce, 0, 16);
                byte[] sessionKey = crypto.Cipher.deriveKey(keySeed, nonce);
                int cipherType = payload[16] & 0xff;
                try {
                    sessionCipher = crypto.Cipher.newInstance(cipherType, sessionKey);
                } catch (Exception e) {
                    Log.v(TAG, "Handshake: FF00 end: Cipher.newInstance(" + (payload[16] & 0xff) + "): " + Utils.describe(e), e);
                }
                int length = token.length;
                byte[] encryptedToken = new byte[length];
                System.arraycopy(payload, 17, encryptedToken, 0, length);
                byte[] decryptedToken = new byte[0];
                try {
                    crypto.Cipher cipher = sessionCipher;
                    if (cipher != null) {
                        decryptedToken = cipher.decrypt(encryptedToken);
                    }
                } catch (Exception e) {
                    Log.v(TAG, "Handshake: FF00 end: Cipher.decrypt: " + Utils.describe(e), e);
                }
                if (Arrays.equals(token, decryptedToken)) {
                    Log.v(TAG, "Handshake: FF00 end: success");
                    return HandshakeState.SUCCESS;
                }
                Log.e(TAG, "Handshake: FF00 end: token error");
                return HandshakeState.FAILURE;
            }
            Log.e(TAG, "Handshake: FF00 end: invalid response");
            return HandshakeState.FAILURE;
        }
    }

    /**
     * callbackHandler is the Handler passed in and runs almost all state changes. mainHandler is a
     * HandlerBase on the main looper that carries listener callbacks, Cmd callbacks and everything
     * sent through postCallback.
     */
    private final BluetoothLeDevice bleDevice;
    private final Handler mainHandler;
    private final Handler callbackHandler;
    @Nullable
    private final ConnListener listener;
    /**
     * autoRetry allows the single retry after status 133 in onDeviceFailedToConnect, and
     * gattRetried limits it to once per connectInternal. useLegacyConnect records the mode of the
     * last attempt so that the retry can flip it.
     */
    private final boolean autoRetry;

    private boolean gattRetried;
    private boolean useLegacyConnect;
    private y3_2 pendingConnection;
    /**
     * Set by b(gatt) during discovery and cleared on disconnect, always under synchronized(this).
     * sendPkt and sendChunk read them under the same lock and throw "not connected yet" or
     * "disconnected" when they are missing.
     */
    private BluetoothGattService gattService;
    private BluetoothGattCharacteristic txCharacteristic;
    private BluetoothGattCharacteristic rxCharacteristic;
    /**
     * TRUE when no characteristic pair matched but known services were found. null means not
     * determined and reads as false.
     */
    @Nullable
    private Boolean bootloaderFlag;

    private DisconnectTask pendingDisconnect;
    private CloseTask pendingClose;

    /**
     * Kept as fields so the same listener instances are reused for every request. Each one moves
     * its event onto the callback thread before any state is touched.
     */
    private final P1.g_2 mtuListener = this::onMtuChangedAsync;
    private final P1.c_2 notifyDataListener = this::postNotify;
    /**
     * Re-arms the timer of the command that is current when the posted runnable runs, not when the
     * event arrived.
     */
    private final P1.a_2 writeTimeoutListener = new P1.a_2() {
        private void dispatchCurrent() {
            dispatchCmd(currentCmd);
        }

        @Override
        public void a(@NonNull BluetoothDevice device) {
            postBtRunnable(this::dispatchCurrent);
        }
    };
    private final P1.d_2 dataListener = this::postWrite;
    private final P1.e_2 writeErrorListener = this::postRelayFailure;
    private final P1.f_2 bondLostListener = this::postBondLost;

    /**
     * Starts true, meaning not connected. connect flips it to false and disconnect3 back to true,
     * both with compareAndSet. Most GATT callbacks check it so that events arriving after a
     * disconnect request are dropped.
     */
    private final AtomicBoolean closeRequested = new AtomicBoolean(true);

    /**
     * Set while bonding is required. pollNextCmd starts nothing while it is set, and onCmdFailure
     * skips both retries and callbacks.
     */
    private boolean cmdPaused;

    @NonNull
    private ConnState connState = ConnState.DISCONNECTED;
    /**
     * hwPlat stays -1 until discovery or a firmware-info packet sets it. onDeviceReady handshakes
     * only when it is -1 or 0, and updateMtu treats 8 specially. mtuRequestStatus holds the status
     * of a failed MTU request and is 0 if none failed.
     */
    private int hwPlat = -1;
    private int mtuRequestStatus;

    /**
     * appLayerMtu and compatLenOfPkt are the raw values from the device's class-1 info packets;
     * mtu and rxPacketLen are what updateMtu derives from them. All four are null after
     * resetState, and the getters fall back to defaults.
     */
    private Integer appLayerMtu;
    private Integer mtu;

    private Integer compatLenOfPkt;
    private Integer rxPacketLen;

    private HandshakeState handshakeState = HandshakeState.NONE;
    private Handshake handshake;

    /**
     * Once the handshake succeeds, it encrypts outgoing frames and decrypts incoming ones. null
     * means traffic is plain.
     */
    private crypto.Cipher cipher;

    /**
     * The one command in flight. Only pollNextCmd sets it; completeCmd, onCmdFailure's paths and
     * onDisconnected are the places that move past it.
     */
    private Cmd currentCmd;
    /**
     * Highest priority first, and on a tie the smaller timestamp. Queued entries (priority 0, ts
     * 5) and (priority 1, ts 9) give the priority-1 one first; two priority-0 entries with ts 3
     * and 4 leave in that order.
     */
    private final Queue<Cmd> cmdQueue = new PriorityQueue<>(8, new Comparator<Cmd>() {
        @Override
        public int compare(Cmd o1, Cmd o2) {
            int v = o2.getPriority() - o1.getPriority();
            if (v != 0) {
                return v;
            }
            return o1.getTimestamp() > o2.getTimestamp() ? 1 : o1.getTimestamp() == o2.getTimestamp() ? 0 : -1;
        }
    });

    /**
     * pktQueue holds the current command's sub-packets still to be written, and chunkQueue the
     * chunks of the packet being written. inFlightChunk is the chunk waiting for its confirmation.
     * sendPkt clears both queues at every send.
     */
    private final Queue<Pkt> pktQueue = new LinkedList<>();
    private final Queue<WriteChunk> chunkQueue = new LinkedList<>();
    private WriteChunk inFlightChunk;

    /**
     * One parser keeps partial-packet state across notifications. resetState resets it on each new
     * connection, and finishCmd drains it on a timeout.
     */
    private final FunDoPkt.FunDoPktParser pktParser = new FunDoPkt.FunDoPktParser();

    private BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

        }
    };

    /**
     * The start*Push methods create these lazily with double-checked locking, which is why the
     * fields are volatile. flashDataPusher also sees each command start, can claim incoming
     * packets and is told about disconnects.
     */
    private volatile FlashDataPusher flashDataPusher;

    private volatile ClockDialPushManager clockDialPusher;

    private volatile WatchFacePusher watchFacePusher;

    /**
     * Registered only when bonding must happen before the GATT connect. It ignores broadcasts for
     * other devices and does its work on the callback thread, and only while connState is
     * CONNECTING.
     */
    private final BroadcastReceiver bondReceiver = new BroadcastReceiver() {
        // Used only for the log line; values outside 0..7 become VARIANT_unknown.
        private String pairingVariantName(int variant) {
            String n;
            switch (variant) {
                case 0:
                    n = "VARIANT_PIN";
                    break;
                case 1:
                    n = "VARIANT_PASSKEY";
                    break;
                case 2:
                    n = "VARIANT_PASSKEY_CONFIRMATION";
                    break;
                case 3:
                    n = "VARIANT_CONSENT";
                    break;
                case 4:
                    n = "VARIANT_DISPLAY_PASSKEY";
                    break;
                case 5:
                    n = "VARIANT_DISPLAY_PIN";
                    break;
                case 6:
                    n = "VARIANT_OOB_CONSENT";
                    break;
                case 7:
                    n = "VARIANT_PIN_16_DIGITS";
                    break;
                default:
                    n = "VARIANT_unknown";
            }
            return n;
        }

        private String bondStateName(int state) {
            String n;
            switch (state) {
                case BluetoothDevice.BOND_NONE:
                    n = "BOND_NONE";
                    break;
                case BluetoothDevice.BOND_BONDING:
                    n = "BOND_BONDING";
                    break;
                case BluetoothDevice.BOND_BONDED:
                    n = "BOND_BONDED";
                    break;
                default:
                    n = "BOND_unknown";
            }
            return n;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED: {
                    final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    final int previousBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
                    final int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                    if (!Conn.this.bleDevice.getDevice().equals(device)) {
                        return;
                    }
                    Log.d(TAG, "BOND_STATE: " + device + " [" + previousBondState + "]" + bondStateName(previousBondState) + " -> [" + bondState + "]" + bondStateName(bondState));
                    Conn.this.postBtRunnable(new Runnable() {
                        @Override
                        public void run() {
                            if (Conn.this.connState != ConnState.CONNECTING) {
                                return;
                            }
                            // BOND_BONDED starts the GATT connect that connectInternal put off.
                            // BOND_NONE ends the attempt with a disconnect. BOND_BONDING is
                            // ignored.
                            switch (bondState) {
                            case BluetoothDevice.BOND_BONDED:
                                Conn.this.notifyStatus(REASON_BONDED);
                                connectLe();
                                break;
                            case BluetoothDevice.BOND_NONE:
                                Conn.this.notifyStatus(REASON_BOND_LOST);
                                disconnectInternal();
                                break;
                            }
                        }
                    });
                    break;
                }
                case BluetoothDevice.ACTION_PAIRING_REQUEST: {
                    final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // These defaults only feed the log line. The posted work just reports
                    // REASON_PAIRING_REQUEST.
                    final int variant = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, BluetoothDevice.PAIRING_VARIANT_PIN);
                    final int passkey = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_KEY, 0);
                    if (!Conn.this.bleDevice.getDevice().equals(device)) {
                        return;
                    }
                    Log.d(TAG, "PAIRING_REQUEST: " + device + " variant=[" + variant + "]" + pairingVariantName(variant) + " passkey=" + passkey);
                    Conn.this.postBtRunnable(new Runnable() {
                        @Override
                        public void run() {
                            if (Conn.this.connState != ConnState.CONNECTING) {
                                return;
                            }
                            Conn.this.notifyStatus(REASON_PAIRING_REQUEST);
                        }
                    });
                    break;
                }
            }
        }
    };

    /**
     * Non-null exactly while bondReceiver is registered, which makes register and unregister safe
     * to call twice.
     */
    private BroadcastReceiver registeredReceiver;

    /**
     * Does not connect; connect() must be called afterwards. The Handler argument becomes
     * callbackHandler, while the mainHandler field is built separately on the main looper.
     */
    public Conn(@NonNull Context context, @NonNull BluetoothLeDevice bleDevice, @NonNull Handler mainHandler, @Nullable ConnListener listener, boolean autoRetry) {
        super(context);
        this.bleDevice = bleDevice;
        this.mainHandler = new HandlerBase<>(Looper.getMainLooper(), this);
        this.callbackHandler = mainHandler;
        this.listener = listener;
        this.autoRetry = autoRetry;
        // Each override logs the event and posts the matching handler to the callback thread. The
        // ready, connecting and connected events are also dropped when a disconnect has been
        // requested.
        a(new S1.b_2() {
            @Override
            public void a(@NonNull BluetoothDevice device) {
                // The ready event is handled after 500 ms. State and closeRequested are checked
                // again after the wait because either can change during it.
                if (closeRequested.get()) {
                    Log.i(TAG, device + " onDeviceReady: disconnect() called");
                    return;
                }
                Log.d(TAG, device + " onDeviceReady: delay 500 for wait connection parameters updated finish");
                Conn.this.postBtAfter(new Runnable() {
                    @Override
                    public void run() {
                        if (Conn.this.connState != ConnState.CONNECTING && Conn.this.connState != ConnState.CONNECTED) {
                            Log.i(TAG, device + " onDeviceReady after delay 500: state=" + Conn.this.connState);
                            return;
                        }
                        if (closeRequested.get()) {
                            Log.i(TAG, device + " onDeviceReady after delay 500: disconnect() called");
                            return;
                        }
                        Conn.this.onDeviceReady(device);
                    }
                }, 500L);
            }

            @Override
            public void b(@NonNull BluetoothDevice device, final int reason, final int status) {
                // Failures are relayed without a closeRequested check. onDeviceFailedToConnect
                // makes that check itself before deciding between retry and cleanup.
                final BluetoothDevice device2 = device;
                Log.i(TAG, device + " onDeviceFailedToConnect: reason=" + reason + "(" + R1.a_2.c(reason) + ") and status=" + status + "(" + R1.a_2.b(status) + ")");
                Conn.this.postBtRunnable(new Runnable() {
                    @Override
                    public void run() {
                        Conn.this.onDeviceFailedToConnect(device2, reason, status);
                    }
                });
            }

            @Override
            public void a(@NonNull BluetoothDevice device, final int reason, final int status) {
                final BluetoothDevice device2 = device;
                Log.i(TAG, device + " onDeviceDisconnected: reason=" + reason + "(" + R1.a_2.c(reason) + ") and status=" + status + "(" + R1.a_2.b(status) + ")");
                Conn.this.postBtRunnable(new Runnable() {
                    @Override
                    public void run() {
                        Conn.this.onDisconnected(device2, reason, status);
                    }
                });
            }

            @Override
            public void b(@NonNull BluetoothDevice device) {
                Log.d(TAG, device + " onCharacteristicWriteIsWorking");
                Conn.this.postBtRunnable(() -> this.onReadyAsync(device));
            }

            private void postDataReady(BluetoothDevice device) {
                Conn.this.postDataReady(device);
            }

            private void onReadyAsync(BluetoothDevice device) {
                Conn.this.onReadyAsync(device);
            }

            @Override
            public void c(@NonNull BluetoothDevice device) {
                if (closeRequested.get()) {
                    Log.i(TAG, device + " onDeviceConnecting: disconnect() called");
                    return;
                }
                Log.i(TAG, device + " onDeviceConnecting");
                Conn.this.postBtRunnable(new Runnable() {
                    @Override
                    public void run() {
                        Conn.this.onConnecting(device);
                    }
                });
            }

            @Override
            public void d(@NonNull BluetoothDevice device) {
                // On connect, resetState clears the previous connection's MTU, cipher, handshake
                // and parser state before discovery results and packets arrive.
                if (closeRequested.get()) {
                    Log.i(TAG, device + " onDeviceConnected: disconnect() called");
                    return;
                }
                Log.i(TAG, device + " onDeviceConnected");
                Conn.this.postBtRunnable(new Runnable() {
                    @Override
                    public void run() {
                        Conn.this.resetState(device);
                    }
                });
            }

            @Override
            public void e(@NonNull BluetoothDevice device) {
                Log.w(TAG, device + " onBtGattGattServicePermissionCheckFailed");
                Conn.this.postBtRunnable(() -> this.postDataReady(device));
            }

            @Override
            public void f(@NonNull BluetoothDevice device) {
                Log.i(TAG, device + " onDeviceDisconnecting");
                Conn.this.postBtRunnable(new Runnable() {
                    @Override
                    public void run() {
                        Conn.this.onDeviceDisconnecting(device);
                    }
                });
            }
        });
        // Bonding events. A bonding-required event pauses command execution, and both bonded and
        // bonding-failed resume it, so queued commands wait while bonding is pending.
        a(new S1.a_2() {
            @Override
            public void b(@NonNull BluetoothDevice device) {
                if (closeRequested.get()) {
                    Log.i(TAG, device + " onBondingFailed: disconnect() called");
                    return;
                }
                Log.i(TAG, device + " onBondingFailed");
                Conn.this.postBtRunnable(new Runnable() {
                    @Override
                    public void run() {
                        Conn.this.onResumeFailed(device);
                    }
                });
            }

            @Override
            public void e(@NonNull BluetoothDevice device) {
                if (closeRequested.get()) {
                    Log.i(TAG, device + " onBondingRequired: disconnect() called");
                    return;
                }
                Log.i(TAG, device + " onBondingRequired");
                Conn.this.postBtRunnable(new Runnable() {
                    @Override
                    public void run() {
                        Conn.this.onPauseRequest(device);
                    }
                });
            }

            @Override
            public void g(@NonNull BluetoothDevice device) {
                if (closeRequested.get()) {
                    Log.i(TAG, device + " onBonded: disconnect() called");
                    return;
                }
                Log.i(TAG, device + " onBonded");
                Conn.this.postBtRunnable(new Runnable() {
                    @Override
                    public void run() {
                        Conn.this.onResumeRequest(device);
                    }
                });
            }
        });
    }

    @Override
    public int getProtocolVersion() {
        return 2;
    }

    /**
     * Returns null instead of throwing when the bytes do not parse. The returned command has only
     * been posted for queueing, not sent.
     */
    public com.obvelio.fundo.Cmd postCmd(byte[] cmd) {
        FunDoPkt pkt;
        try {
            pkt = FunDoPkt.Codec.parse(cmd, true);
        } catch (Throwable e) {
            return null;
        }
        return postCmd(pkt);
    }

    /**
     * A Pkt that is not a FunDoPkt fails the cast, and null also gives null. The command needs an
     * ack, so it stays current until a reply completes it or its retries run out.
     */
    public com.obvelio.fundo.Cmd postCmd(Pkt pkt) {
        FunDoPkt p;
        try {
            p = (FunDoPkt) pkt;
        } catch (Throwable e) {
            return null;
        }
        if (p == null) {
            return null;
        }

        Cmd cmd = Cmd.builder(p).setAckRequired(Boolean.TRUE).build();
        sendCmd(cmd);
        return cmd;
    }

    @Override
    protected boolean I() {
        return true;
    }

    @Override
    protected boolean b(@NonNull BluetoothGatt gatt) {
        // Returns whether the link is usable. In DFU mode any service set is accepted and no
        // characteristics are stored, so onDeviceReady later skips the handshake.
        List<BluetoothGattService> gattServices = gatt.getServices();

        Integer gattServicesCount = (gattServices != null) ? gattServices.size() : null;

        if (closeRequested.get()) {
            Log.i(TAG, getDevice() + " isRequiredServiceSupported: gattServices.size=" + gattServicesCount + ", disconnect() called");
            return false;
        }
        Log.i(TAG, getDevice() + " isRequiredServiceSupported: gattServices.size=" + gattServicesCount);

        if (bleDevice.isDfuMode()) {
            return true;
        }

        BluetoothGattService chosenService = null;
        BluetoothGattCharacteristic chosenTx = null;
        BluetoothGattCharacteristic chosenRx = null;
        if (gattServices != null) {
            // Only four service UUIDs are searched, in discovery order. Within a service the first
            // notify characteristic whose paired write characteristic exists wins, and the outer
            // loop stops at the first service that gives a pair.
            for (BluetoothGattService gattService : gattServices) {
                UUID uuid = gattService.getUuid();
                if (!uuid.equals(GattProfile.PRIMARY_SERVICE.getUuid())
                        && !uuid.equals(GattProfile.SECONDARY_SERVICE_ALT.getUuid())
                        && !uuid.equals(GattProfile.SECONDARY_SERVICE.getUuid())
                        && !uuid.equals(GattProfile.TERTIARY_SERVICE.getUuid())) {
                    continue;
                }
                // notify characteristic found first, then its paired write characteristic
                for (BluetoothGattCharacteristic rxChar : gattService.getCharacteristics()) {
                    UUID rxUUID = rxChar.getUuid();
                    BluetoothGattCharacteristic txChar;
                    if (rxUUID.equals(GattProfile.PRIMARY_NOTIFY.getUuid())) {
                        txChar = gattService.getCharacteristic(GattProfile.PRIMARY_WRITE.getUuid());
                    } else if (rxUUID.equals(GattProfile.SECONDARY_NOTIFY.getUuid())) {
                        txChar = gattService.getCharacteristic(GattProfile.SECONDARY_WRITE.getUuid());
                    } else if (rxUUID.equals(GattProfile.TERTIARY_NOTIFY.getUuid())) {
                        txChar = gattService.getCharacteristic(GattProfile.TERTIARY_WRITE.getUuid());
                    } else {
                        txChar = null;
                    }
                    if (txChar != null) {
                        chosenService = gattService;
                        chosenRx = rxChar;
                        chosenTx = txChar;
                        break;
                    }
                }
                if (chosenService != null) {
                    break;
                }
            }
        }
        // hwPlat is computed in every case but stored only when a pair was found.
        int hwPlat = BleDeviceMatcher.identifyProtocol(gatt);
        Log.i(TAG, gatt.getDevice() + " determineHwPlat: hwPlat=" + hwPlat);

        boolean supported = chosenService != null;
        if (supported) {
            synchronized (this) {
                gattService = chosenService;
                txCharacteristic = chosenTx;
                rxCharacteristic = chosenRx;
                this.hwPlat = hwPlat;
            }
        } else {
            // Without a pair, known services still make the link supported but mark it as
            // bootloader. gattService stays null, so sendPkt fails with "not connected yet" and
            // onDeviceReady skips the handshake.
            if (BleDeviceMatcher.hasKnownServices(gatt)) {
                synchronized (this) {
                    bootloaderFlag = Boolean.TRUE;
                }
                supported = true;
            }
        }
        return supported;
    }

    @Override
    protected void u() {
        // Setup runs only when an rx characteristic was chosen. It passes MAX_MTU to c(...) with
        // mtuListener and onMtuRequestFailed, attaches notifyDataListener to rx, and calls d(rx)
        // with postNotifyEnableFailed. In DFU mode there is no rx, and nothing is set up or
        // logged.
        if (closeRequested.get()) {
            Log.i(TAG, getDevice() + ": initialize: disconnect() called");
            return;
        }
        Log.i(TAG, getDevice() + " initialize");
        synchronized (this) {
            if (rxCharacteristic != null) {
                c(MAX_MTU).t0(mtuListener).v0(this::onMtuRequestFailed).S();
                l(rxCharacteristic).b(notifyDataListener);
                d(rxCharacteristic).z0(this::postNotifyEnableFailed).S();
                return;
            }
            if (!bleDevice.isDfuMode()) {
                Log.w(TAG, getDevice() + " initialize: rx is null");
            }
        }
    }

    @Override
    public void log(int priority, @NonNull String message) {
        Log.println(priority, LOG_TRANSPORT, getDevice() + " " + message);
    }

    private void connectLe() {
        internalConnectLe(false);
    }

    /**
     * Skipped once the command has ended, so a late start callback never follows its completion or
     * failure. Callbacks go to the main looper or to the callback thread depending on
     * callbackOnMainThread.
     */
    private void notifyCmdStart(final Cmd cmd) {
        if (cmd.state == com.obvelio.fundo.Cmd.State.END) {
            return;
        }
        if (cmd.callbackOnMainThread()) {
            postMainRunnable(new Runnable() {
                @Override
                public void run() {
                    cmd.notifyPreSend(Conn.this);
                }
            });
        } else {
            postCallbackRunnable(new Runnable() {
                @Override
                public void run() {
                    cmd.notifyPreSend(Conn.this);
                }
            });
        }
    }

    /**
     * Runs only after the last chunk of the last sub-packet is confirmed. The re-armed timer is
     * the ack timeout, or 150 ms for a no-ack command, which onCmdFailure then treats as
     * completion.
     */
    private void onCmdSent(final Cmd cmd) {
        if (cmd.state == com.obvelio.fundo.Cmd.State.END) {
            return;
        }
        cmd.state = com.obvelio.fundo.Cmd.State.SENT;
        applyCmdTimeout(cmd);
        if (cmd.callbackOnMainThread()) {
            postMainRunnable(new Runnable() {
                @Override
                public void run() {
                    cmd.notifySent(Conn.this);
                }
            });
        } else {
            postCallbackRunnable(new Runnable() {
                @Override
                public void run() {
                    cmd.notifySent(Conn.this);
                }
            });
        }
    }

    /**
     * 执行当前 Cmd 的发送
     */
    private void sendCurrentCmd() {
        // Used for the first attempt and for every retry. Anything sendPkt throws, such as the
        // IOException for a missing characteristic, goes to onCmdFailure, which decides whether to
        // retry.
        try {
            currentCmd.reset();
            notifyCmdListener(currentCmd);
            notifyCmdStart(currentCmd);
            sendPkt(currentCmd);
        } catch (Throwable throwable) {
            onCmdFailure(currentCmd, throwable);
        }
    }

    private void dispatchIfIdle() {
        // Starts the next command only when x() returns true and no command is current.
        if (x() && currentCmd == null) {
            pollNextCmd();
        }
    }

    /**
     * Only re-arms the timer of the given command; nothing is sent.
     */
    private void dispatchCmd(@Nullable Cmd cmd) {
        applyCmdTimeout(cmd);
    }

    /**
     * True for UNSUPPORTED, SUCCESS and FAILURE. Until then dispatchPkt drops unsolicited packets
     * and sendPktBytes does not encrypt.
     */
    private boolean isPastHandshake() {
        return handshakeState != HandshakeState.NONE && handshakeState != HandshakeState.HANDSHAKING;
    }

    private boolean isHandshakeFailed() {
        return handshakeState == HandshakeState.FAILURE;
    }

    private void notifyCmdListener(@NonNull Cmd cmd) {
        if (flashDataPusher == null) {
            return;
        }
        flashDataPusher.onCmdStart(cmd);
    }

    private void pollNextCmd() {
        // While paused, commands stay queued. An empty queue leaves currentCmd null, which
        // dispatchIfIdle reads as idle.
        if (cmdPaused) {
            return;
        }
        currentCmd = cmdQueue.poll();
        if (currentCmd == null) {
            return;
        }
        sendCurrentCmd();
    }

    private void removeMainCallback(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        mainHandler.removeCallbacks(runnable);
    }

    private void removeBtCallback(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        callbackHandler.removeCallbacks(runnable);
    }

    private void postBtAfter(Runnable runnable, long time) {
        if (runnable == null) {
            return;
        }
        callbackHandler.postDelayed(runnable, time);
    }

    /**
     * Runs inline when already on callbackHandler's looper, so it keeps ordering with the caller's
     * own code; otherwise it posts. Callers must not assume the runnable runs later.
     */
    private void postBtRunnable(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (Looper.myLooper() != callbackHandler.getLooper()) {
            callbackHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    private void postMainRunnable(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        mainHandler.post(runnable);
    }

    /**
     * Schedules on callbackHandler, not the main looper, and runs at once for a non-positive delay
     * on that looper. DisconnectTask and CloseTask therefore run on the callback thread.
     */
    private void postMainDelayed(Runnable runnable, long delay) {
        if (runnable == null) {
            return;
        }
        if (delay <= 0 && Looper.myLooper() == callbackHandler.getLooper()) {
            runnable.run();
        } else {
            callbackHandler.postDelayed(runnable, delay);
        }
    }

    /**
     * Always posts to callbackHandler, even from its own thread, so Cmd callbacks and enqueueing
     * never run inside the caller's frame.
     */
    private void postCallbackRunnable(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        callbackHandler.post(runnable);
    }

    private void postMainAfterDelay(Runnable runnable, long delay) {
        if (runnable == null) {
            return;
        }
        mainHandler.postDelayed(runnable, delay);
    }

    private void postMainAfter(Runnable runnable, long delay) {
        if (runnable == null) {
            return;
        }
        if (delay <= 0 && Looper.myLooper() == mainHandler.getLooper()) {
            runnable.run();
        } else {
            mainHandler.postDelayed(runnable, delay);
        }
    }

    private void postMain(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        mainHandler.post(runnable);
    }

    /**
     * Goes to mainHandler through postMain. The GATT request start, chunk writes, close,
     * disconnect, releaseResources and the bond setup therefore all run on the main looper.
     */
    private void postCallback(Runnable runnable) {
        postMain(runnable);
    }

    private void cancelCmdTimeout(Cmd cmd) {
        if (cmd == null) return;
        // The CmdTimeoutTask was posted to callbackHandler by applyCmdTimeout, so it is removed
        // there.
        removeBtCallback(cmd.getPostAction());
    }

    private void startHandshake() {
        // The first 16 random bytes become keySeed and the last 16 token once onWriteComplete sees
        // the request written. Priority 1 puts it ahead of any waiting command with lower
        // priority. Because it is not confirmed, sendPkt never splits it into sub-packets.
        SecureRandom random = new SecureRandom();
        byte[] cd = new byte[16];
        byte[] ce = new byte[16];
        random.nextBytes(cd);
        random.nextBytes(ce);
        byte[] payload = new byte[32];
        System.arraycopy(cd, 0, payload, 0, 16);
        System.arraycopy(ce, 0, payload, 16, 16);
        Cmd hCmd = Cmd.builder(HandshakeReqPkt.builder().setCmdId(0).build(payload))
                .setPriority(1)
                .setAckRequired(true)
                .setConfirmed(false)
                .setCallback(new Cmd.Callback() {
                    @Override
                    public void done(Conn conn, Cmd cmd, List<Pkt> result) {
                        // CONNECTED is reported only when the reply left the handshake UNSUPPORTED
                        // or SUCCESS. On FAILURE, setFailure has already started a disconnect.
                        if (isPastHandshake() && !isHandshakeFailed()) {
                            connState = ConnState.CONNECTED;
                            notifyState(ConnState.CONNECTED, 0);
                        }
                    }

                    @Override
                    public void failed(@Nullable Conn conn, Cmd cmd, Throwable throwable) {
                        Boolean isConnected;
                        String info;
                        if (throwable instanceof TimeoutException) {
                            isConnected = true;
                            info = "timeout";
                        } else if (throwable instanceof IOException) {
                            isConnected = "disconnected".equals(throwable.getMessage()) || "not connected yet".equals(throwable.getMessage()) ? null : false;
                            info = "onFailure: " + Utils.describe(throwable);
                        } else {
                            isConnected = true;
                            info = "onFailure: " + Utils.describe(throwable);
                        }
                        Log.w(TAG, getDevice() + " FF00: " + info);
                        setUnsupported();
                        if (isConnected == null) {
                            return;
                        }
                        if (isConnected) {
                            connState = ConnState.CONNECTED;
                            notifyState(ConnState.CONNECTED, 0);
                        } else {
                            disconnectInternal();
                        }
                    }
                }).build();
        enqueueCmd(hCmd);
    }

    private void onConnectedCallback() {
        if (listener != null) {
            listener.onReady(this);
        }
    }

    void enqueueCmd(Cmd cmd) {
        // Must run on the callback thread, where sendCmd posts it. Each enqueue resets the send
        // count and takes a new sequence number, so a command enqueued again goes behind waiting
        // commands of the same priority.
        cmd.setConn(this);
        cmd.setPostAction(new CmdTimeoutTask(cmd));
        cmd.resetSendCount();
        cmd.setTimestamp(CMD_SEQUENCE.getAndIncrement());
        cmdQueue.offer(cmd);
        dispatchIfIdle();
    }

    public void sendCmd(Cmd cmd) {
        // Always posts, even from the callback thread, so a new command is never started inside a
        // callback that is still handling the current one.
        postCallbackRunnable(new Runnable() {
            @Override
            public void run() {
                enqueueCmd(cmd);
            }
        });
    }

    private void applyCmdTimeout(Cmd cmd) {
        // The old timer is always cancelled, but only the current command gets a new one. That is
        // baseTimeout while its state is INIT, timeout while it waits for an ack, and 150 ms
        // otherwise. For example, a no-ack command whose last chunk was confirmed gets 150 ms,
        // after which onCmdFailure completes it.
        if (cmd == null) {
            return;
        }
        cancelCmdTimeout(cmd);
        if (cmd == currentCmd) {
            final long timeout;
            if (cmd.state == com.obvelio.fundo.Cmd.State.INIT) {
                timeout = cmd.baseTimeout;
            } else if (currentCmd.needsAck()) {
                timeout = cmd.timeout;
            } else {
                timeout = 150L;
            }
            postBtAfter(cmd.getPostAction(), timeout);
        }
    }

    /**
     * Cmd 超时: 若解析器中仍有属于该 Cmd 的未完成包, 先把缓存的原始数据交出, 再按超时失败处理
     */
    private void finishCmd(@NonNull Cmd cancelCmd) {
        // If the parser is not partway through this command's reply, the command simply times out.
        // Otherwise the parser's buffered frames are drained and parsed again. Frames gathered so
        // far are attached to the command's packet before it fails, and anything else parsed from
        // the buffer still reaches onPktReceived or notifyRawData.
        FunDoPkt parserPkt = pktParser.getCurrentPkt();
        if (parserPkt == null || cancelCmd.getPkt() != parserPkt) {
            onCmdFailure(cancelCmd, new TimeoutException("timeout"));
            return;
        }

        List<byte[]> rawList = new ArrayList<>();
        while (true) {
            byte[] rawBytes = pktParser.pollRaw();
            if (rawBytes == null) {
                break;
            }
            if (parserPkt != null) {
                rawList.add(rawBytes);
            }
            if (pktParser.available() == 0) {
                break;
            }
            while (true) {
                final FunDoPkt.FunDoPktParser.FunDoParseResult result = pktParser.parse(null);
                if (result == null) {
                    FunDoPkt nextPkt = pktParser.getCurrentPkt();
                    if (cancelCmd != null) {
                        ((FunDoPkt) cancelCmd.getPkt()).setRawFrames(rawList);
                        onCmdFailure(cancelCmd, new TimeoutException("timeout"));
                        rawList = new ArrayList<>();
                        cancelCmd = null;
                        parserPkt = null;
                    }
                    if (parserPkt != null) {
                        parserPkt.setRawFrames(rawList);
                        onPktReceived(getDevice(), parserPkt);
                        rawList = new ArrayList<>();
                        parserPkt = null;
                    }
                    if (nextPkt == null) {
                        notifyRawData(rawBytes);
                        break;
                    }
                    parserPkt = nextPkt;
                    break;
                }
                // Raw data outside a packet first closes any pending command or packet, so
                // deliveries follow the order of the bytes.
                if (result.rawData != null) {
                    if (cancelCmd != null) {
                        ((FunDoPkt) cancelCmd.getPkt()).setRawFrames(rawList);
                        onCmdFailure(cancelCmd, new TimeoutException("timeout"));
                        rawList = new ArrayList<>();
                        cancelCmd = null;
                        parserPkt = null;
                    }
                    if (parserPkt != null) {
                        parserPkt.setRawFrames(rawList);
                        onPktReceived(getDevice(), parserPkt);
                        rawList = new ArrayList<>();
                        parserPkt = null;
                    }
                    notifyRawData(result.rawData);
                    continue;
                }
                FunDoPkt pkt = result.pkt;
                if (pkt == null && result.framePkt == null) {
                    continue;
                }
                if (pkt == null) {
                    pkt = result.framePkt;
                }
                if (cancelCmd != null) {
                    ((FunDoPkt) cancelCmd.getPkt()).setRawFrames(rawList);
                    onCmdFailure(cancelCmd, new TimeoutException("timeout"));
                    rawList = new ArrayList<>();
                    cancelCmd = null;
                    parserPkt = null;
                }
                if (parserPkt != null) {
                    parserPkt.setRawFrames(rawList);
                    onPktReceived(getDevice(), parserPkt);
                    rawList = new ArrayList<>();
                    parserPkt = null;
                }
                onPktReceived(getDevice(), pkt);
            }
        }

        // Whatever is still open when the buffer runs out is flushed the same way: the command
        // fails with the frames gathered so far, or the pending packet is delivered.
        if (cancelCmd != null) {
            ((FunDoPkt) cancelCmd.getPkt()).setRawFrames(rawList);
            onCmdFailure(cancelCmd, new TimeoutException("timeout"));
            rawList = new ArrayList<>();
            parserPkt = null;
        }
        if (parserPkt != null) {
            parserPkt.setRawFrames(rawList);
            onPktReceived(getDevice(), parserPkt);
            rawList = new ArrayList<>();
        }
    }

    private void sendPkt(@NonNull Cmd cmd) throws Throwable {
        // Encodes the command's packet, checks the characteristics, and writes the packet whole or
        // as sub-packets through pktQueue. Only the first one is written here; onWriteComplete
        // writes the rest.
        Pkt pkt = cmd.getPacket();
        if (pkt instanceof FunDoPkt) {
            FunDoPkt pkt2 = (FunDoPkt) pkt;
            if (pkt2.getCmdClass() == 2 && pkt2.getCmdId() == 32) {
                byte[] hl = pkt2.getPayload();
                // set time with an invalid datetime: replace it with the current time
                if (hl.length < 6 || hl[1] == -1 || hl[2] == -1 || hl[3] == -1 || hl[4] == -1 || hl[5] == -1) {
                    Log.i(TAG, getDevice() + " set time: invalid datetime, reset to current time");
                    // The format byte at index 6 is kept unless it is missing or -1. In that case
                    // it comes from the system 12/24 setting: "12" gives 1, and anything else,
                    // null included, gives 0.
                    byte ft = hl.length < 7 ? (byte) -1 : hl[6];
                    if (ft == -1) {
                        String timeFormat = Settings.System.getString(r().getContentResolver(), Settings.System.TIME_12_24);
                        ft = (byte) ("12".equals(timeFormat) ? 1 : 0);
                    }

                    Calendar c = Calendar.getInstance();
                    byte[] timeBytes = new byte[7];
                    // Layout: year within the century, month 1..12 (Calendar months start at 0,
                    // hence the +1), day of month, hour 0..23, minute, second, format.
                    timeBytes[0] = (byte) (c.get(Calendar.YEAR) % 100);
                    timeBytes[1] = (byte) (c.get(Calendar.MONTH) + 1);
                    timeBytes[2] = (byte) c.get(Calendar.DATE);
                    timeBytes[3] = (byte) c.get(Calendar.HOUR_OF_DAY);
                    timeBytes[4] = (byte) c.get(Calendar.MINUTE);
                    timeBytes[5] = (byte) c.get(Calendar.SECOND);
                    timeBytes[6] = ft;
                    Pkt newPkt = FunDoPkt.Codec.create(pkt2.getCmdClass(), pkt2.getCmdId(), pkt2.getVersion(), pkt2.getFlags(), pkt2.getChannel(), pkt2.getSeq(), timeBytes, pkt2.isEncrypted(), pkt2.getExtra());
                    Log.v(TAG, getDevice() + " " + ByteUtils.toHexString(pkt.toBytes()) + " -> " + ByteUtils.toHexString(newPkt.toBytes()));
                    pkt = newPkt;
                }
            }
        }
        byte[] bytes = pkt.toBytes();
        // onCmdFailure treats "invalid send data" as final: no retry, and the next command starts.
        if (bytes.length == 0) {
            throw new Exception("invalid send data");
        }
        // onCmdFailure and the handshake's failure callback match these two messages to stop
        // retrying.
        synchronized (this) {
            if (gattService == null) {
                Log.w(TAG, getDevice() + " send: LE not connected yet");
                throw new IOException("not connected yet");
            }
            if (txCharacteristic == null) {
                Log.w(TAG, getDevice() + " send: LE already disconnected");
                throw new IOException("disconnected");
            }
        }
        int rxLimit = getRxPacketLen();
        // Clearing both queues drops anything left from an earlier attempt, so a retry starts
        // again from the first sub-packet and the first chunk.
        pktQueue.clear();
        chunkQueue.clear();
        // Splitting applies only to confirmed FunDoPkt commands whose encoding is longer than
        // getRxPacketLen. Other commands go out whole and depend only on the chunking in
        // sendPktBytes.
        if (bytes.length <= rxLimit || !(pkt instanceof FunDoPkt) || !cmd.isConfirmed()) {
            pktQueue.offer(pkt);
            pkt = pktQueue.poll();
            if (pkt != null) {
                sendPktBytes(pkt);
            }
        } else {
            // payload larger than the device packet length: split into sub packets
            Log.v(TAG, getDevice() + " exec: " + ByteUtils.toHexString(bytes));
            FunDoPkt fdPkt = (FunDoPkt) cmd.getPacket();
            byte[] totalPayload = fdPkt.getPayload();
            // Each sub-packet carries at most rxLimit - 13 payload bytes. With rxLimit 190 that is
            // 177, so a 400-byte payload gives (400 + 176) / 177 = 3 sub-packets of 177, 177 and
            // 46 bytes. The first two are flagged moreFragments and the last one lastFragment.
            int maxChunk = rxLimit - 13;
            int splitCount = (totalPayload.length + maxChunk - 1) / maxChunk;
            for (int i = 0; i < splitCount; i++) {
                int length = totalPayload.length;
                int start = i * maxChunk;
                int chunkSize = Math.min(maxChunk, length - start);
                byte[] chunk = new byte[chunkSize];
                System.arraycopy(totalPayload, start, chunk, 0, chunkSize);
                FunDoPkt sub = FunDoPkt.builder()
                        .setCmdClass(fdPkt.getCmdClass())
                        .setCmdId(fdPkt.getCmdId())
                        .setSeq(fdPkt.getSeq())
                        .setVersion(fdPkt.getVersion())
                        .setMoreFragments(i != splitCount - 1)
                        .setLastFragment(i == splitCount - 1)
                        .setExtra(fdPkt.getExtra())
                        .setFlags(fdPkt.getFlags())
                        .setPayload(chunk)
                        .build();
                pktQueue.offer(sub);
            }
            pkt = pktQueue.poll();
            if (pkt != null) {
                sendPktBytes(pkt);
            }
        }
    }

    public void postCmd(final com.obvelio.fundo.Cmd cmd) {
        // Only this package's Cmd type is queued; any other implementation is ignored without
        // error.
        if (cmd instanceof Cmd) {
            sendCmd((Cmd) cmd);
        }
    }

    private void internalConnectLe(boolean forceLegacy) {
        applyRetry2Mode(forceLegacy);
    }

    private void applyRetry2Mode(boolean forceLegacy) {
        // Records the mode so that a retry after status 133 can flip it. The flag given to B0 is
        // true for device type 3, or when legacy mode is forced. The built request is kept in
        // pendingConnection so that disconnect and close can cancel it, and it is started on the
        // main looper.
        Log.v(TAG, "doConnectLe LE useLegacyConnectGatt=" + forceLegacy);
        useLegacyConnect = forceLegacy;
        y3_2 con = b(bleDevice.getDevice());
        boolean directOverride = bleDevice.getDeviceType() == 3;
        pendingConnection = con
                .B0(directOverride || forceLegacy)
                .C0(1)
                .G0(60000L)
                .D0(Conn::logConnectFail)
                .A0(this::logInvalidConnect);
        postCallback(this::startPendingConnection);
    }

    private void sendChunk(WriteChunk chunk) throws IOException {
        BluetoothGattCharacteristic txCharacteristic;
        // tx is read under the lock because the disconnect handlers clear it under the same lock.
        // The write itself is posted to the main looper.
        synchronized (this) {
            txCharacteristic = this.txCharacteristic;
        }
        if (txCharacteristic == null) {
            Log.w(TAG, getDevice() + " send: LE already disconnected");
            throw new IOException("disconnected");
        }
        Log.v(TAG, getDevice() + " send: " + (chunk.encryptedChunk == chunk.plainChunk ? "" : "x: ") + ByteUtils.toHexString(chunk.plainChunk));
        postCallback(() -> writeChunk(txCharacteristic, chunk));
    }

    private void writeChunk(BluetoothGattCharacteristic txCharacteristic, WriteChunk chunk) {
        // The four listeners send write confirmations to postWrite, errors to postRelayFailure and
        // bond loss to postBondLost, all of which continue on the callback thread.
        a(txCharacteristic, chunk.encryptedChunk, 1)
                .y0(writeTimeoutListener)
                .u0(dataListener)
                .z0(writeErrorListener)
                .w0(bondLostListener)
                .S();
    }

    private void onRecvBytes(@NonNull BluetoothDevice device, @NonNull byte[] data) {
        // While a handshake object exists, every notification goes to onRecvHandshake. With a
        // cipher, a frame that fails to decrypt is parsed as plain data rather than dropped, and a
        // null decryption result is discarded.
        if (handshake != null) {
            onRecvHandshake(device, data);
            return;
        }
        crypto.Cipher cipher = this.cipher;
        if (cipher == null) {
            onRecvFrame(device, data, false);
            return;
        }
        try {
            byte[] decrypt = cipher.decrypt(data);
            if (decrypt != null) {
                onRecvFrame(device, decrypt, true);
            }
        } catch (Throwable e) {
            Log.v(TAG, device + " Cipher.decrypt", e);
            onRecvFrame(device, data, false);
        }
    }

    private void onRecvHandshake(@NonNull BluetoothDevice device, byte[] frame) {
        Handshake handshake = this.handshake;
        Log.v(TAG, device + " recv: ? " + ByteUtils.toHexString(frame));
        // A complete reply sets the outcome and is then passed to onPktReceived so the handshake
        // command receives it and completes. A byte[] means the frame was not handshake traffic
        // and goes to the normal parser. TRUE waits for more, and FALSE fails the handshake and
        // disconnects.
        final Object fo = handshake.decryptFrame(frame);
        if (fo instanceof FunDoPkt) {
            FunDoPkt pkt = (FunDoPkt) fo;
            HandshakeState result = handshake.handleResponse(pkt);
            if (result == HandshakeState.UNSUPPORTED) {
                setUnsupported();
                Log.i(TAG, getDevice() + " FF00 end");
            } else if (result == HandshakeState.SUCCESS) {
                setCipher(handshake.sessionCipher);
                Log.i(TAG, getDevice() + " FF00 end");
            } else if (result == HandshakeState.FAILURE) {
                Log.i(TAG, getDevice() + " FF00 end");
                setFailure();
            }
            onPktReceived(device, pkt);
            return;
        }
        if (fo instanceof byte[]) {
            onRecvFrame(device, frame, false);
            return;
        }
        if (fo instanceof Boolean) {
            if (!(Boolean) fo) {
                Log.i(TAG, getDevice() + " FF00 end");
                setFailure();
            }
        }
    }

    private void onRecvFrame(@NonNull BluetoothDevice device, byte[] recv, boolean cypher) {
        // Feeds the notification to the parser once, then keeps calling parse(null) to drain
        // packets already buffered. When nothing more is ready, the packet still being assembled
        // goes to onPktRecv so that the current command's timer is re-armed partway through a
        // reply.
        Log.v(TAG, device + " recv: " + (cypher ? "x: " : "") + ByteUtils.toHexString(recv));
        for (byte[] data = recv; ; data = null) {
            FunDoPkt.FunDoPktParser.FunDoParseResult result = pktParser.parse(data);
            if (result == null) {
                onPktRecv(device, pktParser.getCurrentPkt());
                break;
            }
            if (result.rawData != null) {
                notifyRawData(result.rawData);
            } else if (result.pkt != null || result.framePkt != null) {
                FunDoPkt pkt = result.pkt != null ? result.pkt : result.framePkt;
                onPktReceived(device, pkt);
            }
        }
    }

    private void notifyRawData(byte[] raw) {
        // The bytes are logged only as "xxx" and handed to onData on the main looper.
        Log.v(TAG, getDevice() + " data: xxx");
        final ConnListener listener = this.listener;
        postMainRunnable(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onData(Conn.this, raw);
                }
            }
        });
    }

    private void onPktRecv(@NonNull BluetoothDevice device, FunDoPkt pkt) {
        // Gets a partial packet. If the current command accepts it, the command is linked to it,
        // which finishCmd checks later, and its timer restarts, so a long multi-frame reply does
        // not time out halfway.
        Cmd cmd = currentCmd;
        if (cmd != null && pkt != null && cmd.accepts(pkt)) {
            currentCmd.setPkt(pkt);
            applyCmdTimeout(currentCmd);
        }
    }

    private void onPktReceived(@NonNull BluetoothDevice device, FunDoPkt pkt) {
        // Every complete packet is first checked for link info and then either given to the
        // current command or dispatched. The command completes only when all its chunks and
        // sub-packets are written and isSettled returns true; otherwise it stays current for more
        // replies.
        onFunDoPkt(pkt);
        if (currentCmd != null && currentCmd.accepts(pkt)) {
            onCmdResult(currentCmd, pkt);
            if (chunkQueue.isEmpty() && pktQueue.isEmpty() && currentCmd.isSettled()) {
                completeCmd(currentCmd);
            }
        } else {
            dispatchPkt(pkt);
        }
    }

    private void onCmdResult(Cmd cmd, Pkt pkt) {
        // Late replies to an ended command are ignored. The timer restarts before the packet is
        // stored, so each reply extends the wait.
        if (cmd.state == com.obvelio.fundo.Cmd.State.END) {
            return;
        }
        applyCmdTimeout(cmd);
        cmd.addPkt(pkt);
        if (cmd.callbackOnMainThread()) {
            postMainRunnable(new Runnable() {
                @Override
                public void run() {
                    cmd.notifyReceive(Conn.this, pkt);
                }
            });
        } else {
            postCallbackRunnable(new Runnable() {
                @Override
                public void run() {
                    cmd.notifyReceive(Conn.this, pkt);
                }
            });
        }
    }

    /**
     * 成功完成 Cmd 回调
     *
     * @param cmd
     */
    private void completeCmd(Cmd cmd) {
        // END is set first, so a later timeout or failure for the same command is ignored. The
        // next command starts before notifyDone is posted, so the callback can run while the next
        // command is already in flight.
        if (cmd.state == com.obvelio.fundo.Cmd.State.END) {
            return;
        }
        cmd.state = com.obvelio.fundo.Cmd.State.END;
        cancelCmdTimeout(cmd);
        Pkt pkt = cmd.getPacket();
        if (pkt instanceof FunDoPkt) {
            FunDoPkt fpkt = (FunDoPkt) pkt;
            Log.v(TAG, String.format(getDevice() + " done: 0x%02X 0x%02X 0x%04X: " + cmd.getPkts().size(),
                    fpkt.getCmdClass(), fpkt.getCmdId(), fpkt.getSeq()));
        } else {
            Log.v(TAG, getDevice() + " done: : " + cmd.getPkts().size());
        }
        if (cmd == currentCmd) {
            currentCmd = null;
            pollNextCmd();
        }
        if (cmd.callbackOnMainThread()) {
            postMainRunnable(new Runnable() {
                @Override
                public void run() {
                    cmd.notifyDone(Conn.this);
                }
            });
        } else {
            postCallbackRunnable(new Runnable() {
                @Override
                public void run() {
                    cmd.notifyDone(Conn.this);
                }
            });
        }
    }

    /**
     * 失败 Cmd 回调
     *
     * @param failCmd
     * @param throwable
     */
    private void onCmdFailure(@NonNull Cmd failCmd, Throwable throwable) {
        // 不需要回复的 Cmd 超时即视为成功
        if (throwable instanceof TimeoutException && !failCmd.needsAck()) {
            // This check comes before the END guard, but completeCmd has its own guard, so an
            // ended command is not completed twice.
            completeCmd(failCmd);
            return;
        }
        if (failCmd.state == com.obvelio.fundo.Cmd.State.END) {
            return;
        }

        // The command is marked END before the retry decision; a retry starts it again through
        // sendCurrentCmd. While paused, it stays as currentCmd with state END and no callback, and
        // resumeCmdExec sends it again.
        failCmd.state = com.obvelio.fundo.Cmd.State.END;
        cancelCmdTimeout(failCmd);
        if (cmdPaused) {
            return;
        }
        Pkt pkt = failCmd.getPacket();
        if (pkt instanceof FunDoPkt) {
            FunDoPkt fpkt = (FunDoPkt) pkt;
            Log.d(TAG, String.format(getDevice() + " failure: 0x%02X 0x%02X 0x%04X: " + throwable,
                    fpkt.getCmdClass(), fpkt.getCmdId(), fpkt.getSeq()));
        } else {
            Log.d(TAG, getDevice() + " failure: : " + throwable);
        }
        if (failCmd == currentCmd) {
            // Retry delay per error. Cancel: none, start next. Timeout: immediate. IOException
            // "disconnected" or "not connected yet": none, nothing started. Any other IOException:
            // 500 ms. "invalid send data": none, start next. Any other throwable: immediate.
            Long retryDelay = 0L;
            boolean poll = false;
            if (throwable instanceof OperationCanceledException) {
                retryDelay = null;
                poll = true;
            } else if (throwable instanceof TimeoutException) {
                retryDelay = 0L;
            } else if (throwable instanceof IOException) {
                String info = throwable.getMessage();
                if ("disconnected".equals(info) || "not connected yet".equals(info)) {
                    retryDelay = null;
                } else {
                    retryDelay = 500L;
                }
            } else if (throwable instanceof Exception) {
                String info = throwable.getMessage();
                if ("invalid send data".equals(info)) {
                    retryDelay = null;
                    poll = true;
                }
            }
            // no retry left: give up and move on to the next Cmd
            if (retryDelay != null && (failCmd.isRetryDisabled() || failCmd.getSendCount() > failCmd.getRetryLimit())) {
                retryDelay = null;
                poll = true;
            }
            // A retry returns before notifyFailure, so callbacks hear about the failure only when
            // retries are exhausted or disabled. The posted retry does nothing if tx has been
            // cleared or another command has become current.
            if (retryDelay != null) {
                final Cmd reSendfailCmd = failCmd;
                postBtAfter(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (Conn.this) {
                            if (txCharacteristic == null) {
                                return;
                            }
                        }
                        if (reSendfailCmd == currentCmd) {
                            sendCurrentCmd();
                        }
                    }
                }, retryDelay.longValue());
                return;
            }
            // Without poll, the ended command stays as currentCmd, and dispatchIfIdle starts
            // nothing until onDisconnected clears it.
            if (poll) {
                pollNextCmd();
            }
        }
        if (failCmd.callbackOnMainThread()) {
            postMainRunnable(new Runnable() {
                @Override
                public void run() {
                    failCmd.notifyFailure(Conn.this, throwable);
                }
            });
        } else {
            postCallbackRunnable(new Runnable() {
                @Override
                public void run() {
                    failCmd.notifyFailure(Conn.this, throwable);
                }
            });
        }
    }

    private void onFunDoPkt(FunDoPkt pkt) {
        // Only class-1 packets are examined, and they are still passed on afterwards. Ids 19 and
        // 21 refresh hwPlat and the MTU inputs; id 20 recomputes the MTU from the values already
        // known.
        if (pkt.getCmdClass() != 1) {
            return;
        }
        switch (pkt.getCmdId()) {
            case 19: {
                byte[] data = pkt.getPayload();
                // A payload longer than 4 bytes carries hwPlat in byte 3. The MTU is recomputed
                // only while t() is at most DEFAULT_PAYLOAD_MTU + 3.
                if (data.length > 4) {
                    hwPlat = data[3] & 0xff;
                    Log.i(TAG, getDevice() + " firmwareInfo: hwPlat=" + hwPlat);
                    if ((t() <= DEFAULT_PAYLOAD_MTU + 3)) {
                        updateMtu(appLayerMtu, compatLenOfPkt);
                    }
                }
                // With 7 or more bytes, the unsigned 24-bit value at offset 4 goes to onRetry
                // through notifyFailure, called directly on this thread.
                if (data.length >= 7) {
                    notifyFailure(com.valbelia.bluetooth.utils.ByteUtils.Reader.readUInt24(data, 4));
                }
            }
            break;
            case 21: {
                byte[] data = pkt.getPayload();
                // appLayerMtu is the unsigned 16-bit value at offset 1 and keeps its old value if
                // the payload has fewer than 3 bytes. compatLenOfPkt is read at offset 7 and
                // becomes null when the payload has fewer than 9 bytes.
                if (data.length >= 3) {
                    appLayerMtu = com.valbelia.bluetooth.utils.ByteUtils.Reader.readUInt16(data, 1);
                }
                if (data.length >= 9) {
                    compatLenOfPkt = com.valbelia.bluetooth.utils.ByteUtils.Reader.readUInt16(data, 7);
                } else {
                    compatLenOfPkt = null;
                }
                Log.i(TAG, getDevice() + " COMPAT_INFO: linkLayerMtu=" + t() + " appLayerMtu=" + appLayerMtu + " lenOfPkt=" + compatLenOfPkt);
                updateMtu(appLayerMtu, compatLenOfPkt);
            }
            break;
            case 20: {
                Log.i(TAG, getDevice() + " COMPAT_INFO: unsupported: linkLayerMtu=" + t() + " appLayerMtu=" + appLayerMtu + " lenOfPkt=" + compatLenOfPkt);
                updateMtu(appLayerMtu, compatLenOfPkt);
            }
            break;
            default:
                break;
        }
    }

    private void updateMtu(Integer appLayerMtu, Integer lenOfPkt) {
        // For hwPlat 8 whose MTU request failed with status 4, the device's appLayerMtu is passed
        // to a(...) before t() is read below.
        if (hwPlat == 8 && mtuRequestStatus == 4 && appLayerMtu != null) {
            Log.i(TAG, getDevice() + " hwPlat=8 && requestMtu status=0x04, overrideMtu: linkLayerMtu " + t() + " -> " + appLayerMtu);
            a(appLayerMtu.intValue());
        }
        // Example with t() returning 247: an appLayerMtu of 512 is capped to 244, and with no
        // lenOfPkt rxPacketLen = max(244, 190) = 244. A lenOfPkt of 150 becomes 190, and 300 stays
        // 300. A null appLayerMtu uses DEFAULT_PAYLOAD_MTU under the same cap.
        int linkLayerMtu = t();
        int appLayerMtu2 = appLayerMtu == null ? DEFAULT_PAYLOAD_MTU : appLayerMtu;
        if (appLayerMtu2 > linkLayerMtu - 3) {
            appLayerMtu2 = linkLayerMtu - 3;
        }
        if (this.mtu == null || this.mtu.intValue() != appLayerMtu2) {
            this.mtu = appLayerMtu2;
        }
        if (lenOfPkt != null) {
            rxPacketLen = lenOfPkt >= DEFAULT_RX_LEN ? lenOfPkt : DEFAULT_RX_LEN;
        } else {
            rxPacketLen = Math.max(appLayerMtu2, DEFAULT_RX_LEN);
        }
        Log.i(TAG, getDevice() + " MTU: linkLayerMtu=" + linkLayerMtu + " appLayerMtu=" + this.appLayerMtu + " lenOfPkt=" + compatLenOfPkt + " --> mtu=" + mtu + " lenOfPkt=" + rxPacketLen);
    }

    private void sendPktBytes(Pkt pkt) throws Throwable {
        // Encrypts only when a cipher exists and the handshake is over; if encryption throws, the
        // plain bytes are sent. The chunk size comes from getWriteChunkSize, so encrypted chunks
        // stay aligned to the cipher block.
        byte[] plainBytes = pkt.toBytes();
        byte[] cypherBytes = null;
        crypto.Cipher cipher = this.cipher;
        if (cipher != null && isPastHandshake()) {
            try {
                cypherBytes = cipher.encrypt(plainBytes);
            } catch (Exception e) {
                Log.v(TAG, getDevice() + " send: Cipher.encrypt: " + Utils.describe(e), e);
            }
        }
        int mtu = getWriteChunkSize();
        final boolean interleave;
        if (cypherBytes == null) {
            interleave = plainBytes.length <= mtu;
        } else {
            interleave = cypherBytes.length <= mtu;
        }
        if (interleave) {
            chunkQueue.offer(new WriteChunk(plainBytes, cypherBytes == null ? plainBytes : cypherBytes));
        } else {
            // The loop runs over the ciphertext length when there is one. With chunk size 240 and
            // 470 plain bytes encrypted to 480, there are chunks at offsets 0 and 240: plain parts
            // of 240 and 230 bytes, encrypted parts of 240 and 240. A chunk past the end of the
            // plaintext gets an empty plain part.
            int end = cypherBytes == null ? plainBytes.length : cypherBytes.length;
            for (int i = 0; i < end; i += mtu) {
                byte[] plain;
                if (i >= plainBytes.length) {
                    plain = new byte[0];
                } else {
                    int len = Math.min(mtu, plainBytes.length - i);
                    plain = new byte[len];
                    System.arraycopy(plainBytes, i, plain, 0, len);
                }
                byte[] cypher;
                if (cypherBytes == null) {
                    cypher = plain;
                } else {
                    int len = Math.min(mtu, cypherBytes.length - i);
                    cypher = new byte[len];
                    System.arraycopy(cypherBytes, i, cypher, 0, len);
                }
                chunkQueue.offer(new WriteChunk(plain, cypher));
            }
        }
        // Only the first chunk is written here; onWriteComplete writes each of the rest after the
        // previous one is confirmed.
        inFlightChunk = chunkQueue.poll();
        if (inFlightChunk != null) {
            sendChunk(inFlightChunk);
        }
    }

    private boolean notifyCmdRecv(FunDoPkt pkt) {
        if (flashDataPusher == null) {
            return false;
        }
        return flashDataPusher.handlePkt(pkt);
    }

    private void dispatchPkt(Pkt pkt) {
        final FunDoPkt fpkt;
        boolean dispatch = true;
        if (pkt instanceof FunDoPkt) {
            fpkt = (FunDoPkt) pkt;
        } else {
            fpkt = null;
        }

        // Class 253, id 1 is answered automatically with a PairRequestPkt (id 2, one zero byte, no
        // ack, base timeout Integer.MAX_VALUE) and never reaches the listener.
        if (fpkt != null && fpkt.getCmdClass() == 253 && fpkt.getCmdId() == 1) {
            enqueueCmd(Cmd.builder(PairRequestPkt.builder().setCmdId(2).build(new byte[1]))
                    .setBaseTimeout(Integer.valueOf(Integer.MAX_VALUE))
                    .setAckRequired(Boolean.FALSE)
                    .build());
            return;
        }
        // Before the handshake ends, other unsolicited packets are dropped, not queued.
        if (!isPastHandshake()) {
            if (fpkt != null) {
                Log.v(TAG, String.format(getDevice() + " data: 0x%02X 0x%02X 0x%04X, handshaking, dispatch: false", fpkt.getCmdClass(), fpkt.getCmdId(), fpkt.getSeq()));
            } else {
                Log.v(TAG, getDevice() + " data: xxx x, handshaking, dispatch: false");
            }
            return;
        }
        if (fpkt != null) {
            // flashDataPusher can claim a packet; only unclaimed ones go to onPacket on the main
            // looper.
            dispatch = !notifyCmdRecv(fpkt);
            Log.v(TAG, String.format(getDevice() + " data: 0x%02X 0x%02X 0x%04X, dispatch: " + dispatch, fpkt.getCmdClass(), fpkt.getCmdId(), fpkt.getSeq()));
        } else {
            Log.v(TAG, getDevice() + " data: xxx x, dispatch: true");
        }
        if (dispatch) {
            final ConnListener listener = Conn.this.listener;
            postMainRunnable(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onPacket(Conn.this, pkt);
                    }
                }
            });
        }
    }

    private void onWriteComplete(@NonNull BluetoothDevice device, @NonNull byte[] writeData) {
        // an outgoing FF00 handshake request starts a new handshake
        if (writeData[0] == -70 && writeData.length > 13 &&
                (writeData[8] & 0xff) == 255 &&
                (writeData[10] & 0xff) == 0
        ) {
            // The byte test is a quick prefilter. Decoding then confirms class 255, id 0 before a
            // new Handshake replaces any earlier one.
            try {
                FunDoPkt pkt = FunDoPkt.Codec.decode(writeData);
                if (pkt.getCmdClass() == 255 && pkt.getCmdId() == 0) {
                    handshake = new Handshake(pkt, writeData);
                    handshakeState = HandshakeState.HANDSHAKING;
                }
            } catch (Throwable ignored) {
            }
        }
        // If the request turns out to have a payload shorter than 32 bytes, the handshake is
        // dropped and the state returns to NONE.
        if (handshake != null) {
            if (!handshake.acceptBytes(writeData)) {
                handshakeState = HandshakeState.NONE;
                handshake = null;
            }
        }

        // Matching compares content, so a confirmation for a different write leaves the chain
        // untouched.
        if (inFlightChunk != null && Arrays.equals(inFlightChunk.encryptedChunk, writeData)) {
            if (currentCmd != null) {
                applyCmdTimeout(currentCmd);
            }
            WriteChunk chunk = chunkQueue.poll();
            inFlightChunk = chunk;
            if (chunk != null) {
                try {
                    sendChunk(chunk);
                } catch (Throwable throwable) {
                    // A send error in the middle of the chain fails the current command; a retry
                    // starts from the first sub-packet because sendPkt clears the queues.
                    if (currentCmd != null) {
                        onCmdFailure(currentCmd, throwable);
                    }
                }
            } else {
                Pkt pkt = pktQueue.poll();
                if (pkt != null) {
                    try {
                        sendPktBytes(pkt);
                    } catch (Throwable throwable) {
                        if (currentCmd != null) {
                            onCmdFailure(currentCmd, throwable);
                        }
                    }
                } else {
                    if (currentCmd != null) {
                        onCmdSent(currentCmd);
                        // A no-ack ConfigPkt with id 0x03 completes at once. Other no-ack commands
                        // complete when their 150 ms timer ends.
                        if (!currentCmd.needsAck()) {
                            if (currentCmd.getPacket() instanceof ConfigPkt) {
                                if (((ConfigPkt) currentCmd.getPacket()).getCmdId() == 0x03) {
                                    completeCmd(currentCmd);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private synchronized void registerBondReceiver() {
        // Both methods are synchronized and check registeredReceiver, so calling either one twice
        // has no further effect.
        if (registeredReceiver != null) {
            return;
        }
        registeredReceiver = bondReceiver;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        r().registerReceiver(registeredReceiver, intentFilter);
    }

    private synchronized void unregisterBondReceiver() {
        if (registeredReceiver == null) {
            return;
        }
        r().unregisterReceiver(registeredReceiver);
        registeredReceiver = null;
    }

    public void cancel(final Cmd cmd) {
        // Runs on the callback thread and may cancel the current command as well as a queued one.
        postBtRunnable(new Runnable() {
            @Override
            public void run() {
                cancelCmd(cmd, true);
            }
        });
    }

    void cancelCmd(Cmd cmd, boolean cancelCurrent) {
        // Cancelling the current command fails it with OperationCanceledException: no retry, the
        // next command starts, and its callback reports the failure. A queued command is removed
        // with no callback. A command found in neither place is only logged.
        if (cancelCurrent && currentCmd == cmd) {
            if (currentCmd.state == com.obvelio.fundo.Cmd.State.END) {
                Log.v(TAG, getDevice() + " cancel: " + cmd + ": already end");
                return;
            }
            onCmdFailure(currentCmd, new OperationCanceledException());
            Log.v(TAG, getDevice() + " cancel: " + cmd + ": called onFailure");
        } else {
            if (cmdQueue.remove(cmd)) {
                Log.v(TAG, getDevice() + " cancel: " + cmd + ": removed");
            } else {
                Log.v(TAG, getDevice() + " cancel: " + cmd + ": not fond");
            }
        }
    }

    void requeueCmd(final Cmd cmd) {
        // A PriorityQueue orders elements only when they are inserted, so a command whose priority
        // changed is removed and inserted again to take its new place. Its timestamp is kept, and
        // a command that was not queued is not added.
        postBtRunnable(new Runnable() {
            @Override
            public void run() {
                if (cmdQueue.remove(cmd)) {
                    cmdQueue.offer(cmd);
                }
            }
        });
    }

    /**
     * 新建链接
     */
    public void connect() {
        // Goes ahead only if closeRequested was true, so repeated connect calls without a
        // disconnect in between are ignored. Any pending delayed disconnect is dropped.
        Log.i(TAG, "connect " + bleDevice.getDevice());
        postBtRunnable(new Runnable() {
            @Override
            public void run() {
                pendingDisconnect = null;
                if (closeRequested.compareAndSet(true, false)) {
                    connectInternal();
                }
            }
        });
    }

    /**
     * 断开链接
     */
    public void disconnect3() {
        // Mirrors connect: only the first call after a connect starts a disconnect; later calls
        // just clear pendingDisconnect.
        Log.i(TAG, "disconnect " + bleDevice.getDevice());
        postBtRunnable(new Runnable() {
            @Override
            public void run() {
                pendingDisconnect = null;
                if (closeRequested.compareAndSet(false, true)) {
                    disconnectInternal();
                }
            }
        });
    }

    public void disconnectDelayed(long delay) {
        // A second call while a delayed disconnect is pending neither reschedules it nor extends
        // it.
        Log.i(TAG, "disconnect " + bleDevice.getDevice() + " delay " + delay);
        postBtRunnable(new Runnable() {
            @Override
            public void run() {
                if (pendingDisconnect == null) {
                    pendingDisconnect = new DisconnectTask();
                    postMainDelayed(pendingDisconnect, delay);
                }
            }
        });
    }

    public void close() {
        // closeNow cancels the pending connection request and calls e() on the main looper. It
        // changes neither closeRequested nor connState.
        Log.i(TAG, "close " + bleDevice.getDevice());
        postBtRunnable(this::closeNow);
    }

    public void closeDelayed(long delay) {
        Log.i(TAG, "close " + bleDevice.getDevice() + " delay " + delay);
        postBtRunnable(() -> scheduleClose(delay));
    }

    private void scheduleClose(long delay) {
        // Same rule as disconnectDelayed: while a close is pending, a new delay is ignored.
        if (pendingClose == null) {
            pendingClose = new CloseTask();
            postMainDelayed(pendingClose, delay);
        }
    }

    private void closeNow() {
        pendingClose = null;
        closeInternal();
    }

    private void closeInternal() {
        Log.d(TAG, "internalClose " + bleDevice.getDevice());
        y3_2 con = pendingConnection;
        pendingConnection = null;
        postCallback(() -> internalClose(con));
    }

    public void setMtu(@IntRange(from = 20, to = MAX_MTU) int mtu) {
        // Values below DEFAULT_PAYLOAD_MTU are raised to it. The result replaces mtu directly and
        // is overwritten the next time updateMtu runs.
        int clamped = mtu < DEFAULT_PAYLOAD_MTU ? DEFAULT_PAYLOAD_MTU : mtu;
        postBtRunnable(() -> setLinkMtu(clamped));
    }

    public @IntRange(from = 20, to = MAX_MTU) int getMtu() {
        return mtu == null ? DEFAULT_PAYLOAD_MTU : mtu;
    }

    public @IntRange(from = 16, to = MAX_MTU) int getWriteChunkSize() {
        // Rounds the MTU down to a multiple of the cipher's block size. An MTU of 244 with a
        // 16-byte block gives 240, and without a cipher 244 is used as is. A non-positive block
        // size counts as 1.
        int mtu = getMtu();
        crypto.Cipher cip = cipher;
        if (cip == null) {
            return mtu;
        }
        int blockSize = cip.getBlockSize();
        if (blockSize <= 0) {
            blockSize = 1;
        }
        return (mtu / blockSize) * blockSize;
    }

    public @IntRange(from = DEFAULT_RX_LEN, to = MAX_RX_LEN) int getRxPacketLen() {
        return rxPacketLen == null ? DEFAULT_RX_LEN : rxPacketLen;
    }

    public @IntRange(from = MIN_RX_LEN, to = MAX_RX_LEN) int getAlignedMtu() {
        // Example: rxPacketLen 190, MTU 244, block 16. The aligned MTU 240 is larger than 190, so
        // the result is 190 rounded down to a multiple of 16, which is 176. With an aligned MTU of
        // 160, 190 is rounded down to a multiple of 160, which is 160.
        int mtu = getRxPacketLen();
        crypto.Cipher cip = cipher;
        if (cip != null) {
            int mtu1 = getMtu();
            int blockSize = cip.getBlockSize();
            if (blockSize <= 0) {
                blockSize = 1;
            }
            int mtu2 = (mtu1 / blockSize) * blockSize;
            if (mtu2 > mtu) {
                mtu = (mtu / blockSize) * blockSize;
            } else {
                mtu = (mtu / mtu2) * mtu2;
            }
        }
        return mtu;
    }

    public @IntRange(from = 1, to = 512) int getBlockSize() {
        // Returns 1 when there is no cipher or its block size is not positive.
        int blockSize = 1;
        crypto.Cipher cip = cipher;
        if (cip != null) {
            int size = cip.getBlockSize();
            if (size > 0) {
                blockSize = size;
            }
        }
        return blockSize;
    }

    @NonNull
    public BluetoothDevice getDevice() {
        return bleDevice.getDevice();
    }

    public @NonNull BluetoothLeDevice getBleDevice() {
        return bleDevice;
    }

    public boolean isBondRequired() {
        // false before a characteristic pair is known and for device type 3; otherwise the
        // device's own requiresBond decides.
        synchronized (this) {
            if (txCharacteristic == null) {
                return false;
            }
        }
        if (bleDevice.getDeviceType() == 3) {
            return false;
        }
        return bleDevice.requiresBond();
    }

    public boolean isBootloaderMode() {
        // DFU mode always counts. Otherwise it is true only after discovery found known services
        // but no characteristic pair.
        if (bleDevice.isDfuMode()) {
            return true;
        }
        Boolean bootloader;
        synchronized (this) {
            bootloader = bootloaderFlag;
            if (bootloader == null) {
                return false;
            }
        }
        return bootloader;
    }

    public boolean isHandshakeDone() {
        // UNSUPPORTED and the states before a reply all count as not done.
        return handshakeState == HandshakeState.SUCCESS || handshakeState == HandshakeState.FAILURE;
    }

    public boolean hasRxPacketLen() {
        // true once updateMtu has run on this connection; resetState clears it again.
        return rxPacketLen != null;
    }

    private void onConnecting(@NonNull BluetoothDevice device) {
    }

    private void onResumeFailed(@NonNull BluetoothDevice device) {
        resumeCmdExec();
    }

    private void onResumeRequest(@NonNull BluetoothDevice device) {
        resumeCmdExec();
    }

    private void onPauseRequest(@NonNull BluetoothDevice device) {
        pauseCmdExec();
    }

    private void notifyCmdsCleared() {
        if (flashDataPusher != null) {
            flashDataPusher.onDisconnected();
        }
    }

    private void notifyState(final ConnState state, final int reason) {
        // The reason is passed as the status too.
        notifyStateWithStatus(state, reason, reason);
    }

    private void notifyStateWithStatus(final ConnState state, final int reason, final int status) {

        // DISCONNECTED also schedules releaseResources on the main looper, with true only when
        // there is no listener. The listener call is posted, so state callbacks arrive in the
        // order of the notify calls.
        if (state == ConnState.DISCONNECTED) {
            final boolean onDisconnect = listener == null;
            postCallback(new Runnable() {
                @Override
                public void run() {
                    releaseResources(onDisconnect);
                }
            });
        }
        if (listener != null) {
            postMainRunnable(new Runnable() {
                @Override
                public void run() {
                    switch (state) {
                        case CONNECTED:
                            listener.onStateConnected(Conn.this, status);
                            break;
                        case DISCONNECTED:
                            listener.onDisconnected(Conn.this, reason, status);
                            break;
                        case DISCONNECTING:
                            listener.onStateDisconnecting(Conn.this, status);
                            break;
                        case CONNECTING:
                            listener.onStateConnecting(Conn.this, status);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    private void releaseResources(boolean close) {
        // The bond receiver is always unregistered; e() is called only in the case without a
        // listener.
        unregisterBondReceiver();
        if (close) {
            e();
        }
    }

    private void startPendingConnection() {
        pendingConnection.S();
    }

    private void notifyFailure(final int result) {
        // Runs on the caller's thread, unlike the other listener calls.
        ConnListener listener = this.listener;
        if (listener != null) {
            listener.onRetry(this, result);
        }
    }

    /**
     * Posted to the main looper; this is the only path to onConnectFailed, and it carries the
     * REASON_* codes.
     */
    private void notifyStatus(final int status) {
        if (listener != null) {
            postMainRunnable(new Runnable() {
                @Override
                public void run() {
                    listener.onConnectFailed(Conn.this, status);
                }
            });
        }
    }

    private void setCipher(crypto.Cipher cipher) {
        // From here on sendPktBytes encrypts and onRecvBytes decrypts. Clearing handshake stops
        // onRecvBytes from routing frames to onRecvHandshake.
        handshakeState = HandshakeState.SUCCESS;
        this.cipher = cipher;
        this.handshake = null;
    }

    private void setUnsupported() {
        // Traffic stays plain for the rest of this connection.
        handshakeState = HandshakeState.UNSUPPORTED;
        cipher = null;
        handshake = null;
    }

    private void setFailure() {
        // Also disconnects; the resulting disconnect reports -6.
        handshakeState = HandshakeState.FAILURE;
        cipher = null;
        handshake = null;
        disconnectInternal();
    }

    private void pauseCmdExec() {
        // The current command keeps its place, but its timer is removed so it cannot time out
        // while bonding is required.
        if (cmdPaused) {
            return;
        }
        Log.i(TAG, getDevice() + " pause cmd exec");
        cmdPaused = true;
        if (currentCmd != null) {
            cancelCmdTimeout(currentCmd);
        }
    }

    private void resumeCmdExec() {
        // An ended current command, one that failed while paused, is sent again. One still running
        // gets a fresh timer, and with no current command the queue is served.
        if (!cmdPaused) {
            return;
        }
        Log.i(TAG, getDevice() + " resume cmd exec");
        cmdPaused = false;
        if (currentCmd != null) {
            if (currentCmd.state == com.obvelio.fundo.Cmd.State.END) {
                sendCurrentCmd();
            } else {
                applyCmdTimeout(currentCmd);
            }
        } else {
            dispatchIfIdle();
        }
    }

    private void connectInternal() {
        // A duplicate connect reports the current state again instead of starting over. With
        // shouldPairBeforeConnectGatt and no bond, bonding starts and the GATT connect waits for
        // bondReceiver to see BOND_BONDED.
        if (connState == ConnState.CONNECTING) {
            Log.i(TAG, "connect " + bleDevice.getDevice() + " already in connecting");
            notifyState(connState, 0);
            return;
        }
        if (connState == ConnState.CONNECTED) {
            Log.i(TAG, "connect " + bleDevice.getDevice() + " already connected");
            notifyState(connState, 0);
            return;
        }
        Log.i(TAG, "connect " + bleDevice.getDevice() + " connecting");
        connState = ConnState.CONNECTING;
        notifyState(connState, 0);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (bleDevice.shouldPairBeforeConnectGatt()) {
                    registerBondReceiver();
                    if (bleDevice.getDevice().getBondState() != BluetoothDevice.BOND_BONDED) {
                        notifyStatus(REASON_BOND_STARTED);
                        PairUtil.createBond(bleDevice.getDevice());
                        return;
                    }
                }
                postBtRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // gattRetried is reset here only, so each connect request gets at most one
                        // retry after status 133.
                        gattRetried = false;
                        connectLe();
                    }
                });
            }
        });
    }

    private void disconnectInternal() {
        // Takes the pending request so that it can be cancelled on the main looper before the
        // disconnect request. closeRequested is left unchanged.
        Log.d(TAG, "internalDisconnect " + bleDevice.getDevice());
        pendingDisconnect = null;
        y3_2 con = pendingConnection;
        pendingConnection = null;
        postCallback(() -> internalDisconnect(con));
    }

    private void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
        // With the characteristics cleared, any further sendPkt or sendChunk throws
        // "disconnected", and posted retries see tx as null and stop.
        synchronized (this) {
            txCharacteristic = null;
            rxCharacteristic = null;
            bootloaderFlag = null;
        }
        connState = ConnState.DISCONNECTING;
        notifyState(connState, 0);
    }

    private void onDeviceFailedToConnect(@NonNull BluetoothDevice device, int reason, int status) {
        // GATT_ERROR 133 while connecting: retry once with the other connect mode
        if (status == 133 && connState == ConnState.CONNECTING && !closeRequested.get() && pendingDisconnect == null && autoRetry && !gattRetried) {
            Log.w(TAG, device + " onDeviceFailedToConnect with GATT_ERROR[133 0x85]! retry connect");
            gattRetried = true;
            applyRetry2Mode(!useLegacyConnect);
            return;
        }
        onDisconnected(device, reason, status);
    }

    private void onReadyCallback() {
        // Calls the listener's onDisconnecting; reached through postDataReady.
        if (listener != null) {
            listener.onDisconnecting(Conn.this);
        }
    }

    private void resetState(@NonNull BluetoothDevice device) {
        // Runs when the device connects, before discovery and the handshake, so no cipher, MTU or
        // partial packet from an earlier connection reaches the new one.
        appLayerMtu = null;
        mtu = null;
        compatLenOfPkt = null;
        rxPacketLen = null;
        handshake = null;
        cipher = null;
        handshakeState = HandshakeState.NONE;
        pktParser.reset();
        synchronized (this) {
            bootloaderFlag = null;
        }
    }

    private void setLinkMtu(int mtu) {
        this.mtu = mtu;
    }

    private void postDataReady(@NonNull BluetoothDevice device) {
        postMainRunnable(this::onReadyCallback);
    }

    private void onReadyAsync(@NonNull BluetoothDevice device) {
        postMainRunnable(this::onConnectedCallback);
    }

    private void onMtuChangedAsync(final BluetoothDevice device, final int mtu) {
        // Moves the MTU event onto the callback thread before onMtuUpdated reads any state.
        postBtRunnable(() -> onMtuChanged(device, mtu));
    }

    private void onMtuChanged(BluetoothDevice device, int mtu) {
        onMtuUpdated(device, mtu);
    }

    private void onMtuRequestFailed(BluetoothDevice device, int status) {
        // updateMtu reads this status later; together with hwPlat 8, status 4 applies the device's
        // MTU.
        Log.w(TAG, device + " requestMtu： fail: status=" + status);
        mtuRequestStatus = status;
    }

    private void postNotifyEnableFailed(BluetoothDevice device, int status) {
        postBtRunnable(() -> relayNotifyEnableFailed(device, status));
    }

    private void relayNotifyEnableFailed(BluetoothDevice device, int status) {
        onNotifyEnableFailed(device, status);
    }

    private void onNotifyEnableFailed(@NonNull BluetoothDevice device, int status) {
        Log.w(TAG, device + " enable characteristic notifications failed: " + R1.a_2.d(status));
    }

    private static void logConnectFail(BluetoothDevice device, int reason) {
        Log.d(TAG, device + " internalConnectLe: connect: fail status=" + R1.a_2.d(reason));
    }

    private void onDeviceReady(@NonNull BluetoothDevice device) {
        // Here ready means there is nothing to handshake over: bootloader links and links without
        // tx. A handshake runs only for devices that support it and whose hwPlat is -1 or 0; every
        // other link is marked UNSUPPORTED and reported CONNECTED at once.
        final int hwPlat;
        final boolean ready;
        synchronized (this) {
            hwPlat = this.hwPlat;
            ready = (bootloaderFlag != null && bootloaderFlag) || txCharacteristic == null;
        }
        if (!ready && bleDevice.supportsHandshake() && (hwPlat == -1 || hwPlat == 0)) {
            startHandshake();
            return;
        }
        setUnsupported();
        connState = ConnState.CONNECTED;
        notifyState(ConnState.CONNECTED, 0);
    }

    private void logInvalidConnect() {
        Log.d(TAG, getDevice() + " internalConnectLe: connect: invalid request");
    }

    private void onDisconnectDone(BluetoothDevice device) {
        // Done, failed and invalid outcomes share one rule: report DISCONNECTED once, with reason
        // -6 after a failed handshake and 0 otherwise.
        Log.v(TAG, device + " internalDisconnect: disconnectRequest: done");
        if (connState != ConnState.DISCONNECTED) {
            connState = ConnState.DISCONNECTED;
            notifyState(ConnState.DISCONNECTED, handshakeState == HandshakeState.FAILURE ? -6 : 0);
        }
    }

    private void onDisconnectFail(BluetoothDevice device, int status) {
        Log.d(TAG, device + " internalDisconnect: disconnectRequest: fail status=" + R1.a_2.d(status));
        if (connState != ConnState.DISCONNECTED) {
            connState = ConnState.DISCONNECTED;
            notifyState(ConnState.DISCONNECTED, handshakeState == HandshakeState.FAILURE ? -6 : 0);
        }
    }

    private void onDisconnectRequest() {
        Log.d(TAG, getDevice() + " internalDisconnect: disconnectRequest: invalid request");
        if (connState != ConnState.DISCONNECTED) {
            connState = ConnState.DISCONNECTED;
            notifyState(ConnState.DISCONNECTED, handshakeState == HandshakeState.FAILURE ? -6 : 0);
        }
    }

    private void onMtuUpdated(@NonNull BluetoothDevice device, int mtu) {
        // An MTU of 3 or less is replaced by DEFAULT_PAYLOAD_MTU + 3 through a(...).
        Log.i(TAG, device + " onMtuChanged: " + mtu);
        if (mtu <= 3) {
            int fallbackMtu = DEFAULT_PAYLOAD_MTU + 3;
            Log.i(TAG, getDevice() + " invalid MTU, overrideMtu: " + mtu + " -> " + fallbackMtu);
            a(fallbackMtu);
        }
    }

    private void internalClose(y3_2 connection) {
        if (connection != null) {
            Log.v(TAG, bleDevice.getDevice() + " internalClose: cancelPendingConnection");
            connection.J0();
        }
        e();
    }

    private void internalDisconnect(y3_2 pendingConnection) {
        // The pending connection is cancelled with J0 first. Then the request from j() is issued
        // with 3000L, and its three outcomes are sent to the callback thread.
        if (pendingConnection != null) {
            Log.v(TAG, bleDevice.getDevice() + " internalDisconnect: cancelPendingConnection");
            pendingConnection.J0();
        }
        j().z0(3000L)
                .x0(device -> this.onDeviceRetry(device))
                .w0((device, status) -> onDisconnectedWithStatus(device, status))
                .v0(() -> onDisconnectInvalid())
                .S();
    }

    private void onDeviceRetry(BluetoothDevice device) {
        postBtRunnable(() -> onDisconnectDone(device));
    }

    private void onDisconnectedWithStatus(@NonNull BluetoothDevice device, int status) {
        postBtRunnable(() -> onDisconnectFail(device, status));
    }

    private void onDisconnectInvalid() {
        postBtRunnable(() -> onDisconnectRequest());
    }

    private void postBondLost() {
        postBtRunnable(this::failBondLost);
    }

    private void failBondLost() {
        // A bond loss during a write fails the current command with status REASON_BOND_LOST.
        onDataSendFailed(getDevice(), REASON_BOND_LOST);
    }

    private void relayDataSendFailed(BluetoothDevice device, int status) {
        onDataSendFailed(device, status);
    }

    private void onDataSendFailed(@NonNull BluetoothDevice device, int status) {
        // The failure message is not one of the link-loss messages, so onCmdFailure retries after
        // 500 ms while the retry limit allows.
        Log.d(TAG, device + " onDataSendFailed: " + R1.a_2.d(status));
        Cmd cmd = currentCmd;
        if (cmd != null) {
            onCmdFailure(cmd, new IOException("send data error status: " + status));
        }
    }

    private void postRelayFailure(final BluetoothDevice device, final int status) {
        postBtRunnable(() -> relayDataSendFailed(device, status));
    }

    private void postWrite(BluetoothDevice device, com.obvelio.android.ble.data.a_2 packet) {
        postBtRunnable(() -> onWriteData(packet, device));
    }

    private void onWriteData(com.obvelio.android.ble.data.a_2 packet, BluetoothDevice device) {
        // Empty or null written data is ignored; otherwise the confirmed bytes drive the write
        // chain.
        byte[] sent = packet.a();
        if (sent == null || sent.length <= 0) {
            return;
        }
        onWriteComplete(device, sent);
    }

    private void postNotify(BluetoothDevice device, com.obvelio.android.ble.data.a_2 packet) {
        postBtRunnable(() -> onNotifyData(packet, device));
    }

    private void onNotifyData(com.obvelio.android.ble.data.a_2 packet, BluetoothDevice device) {
        byte[] data = packet.a();
        if (data == null || data.length <= 0) {
            return;
        }
        onRecvBytes(device, data);
    }

    private void onDisconnected(@NonNull BluetoothDevice device, int reason, int status) {
        // Cleanup for disconnects and for connect failures that are not retried. A fully written
        // no-ack command counts as completed. A command that needs an ack, or was not yet sent,
        // fails with "disconnected", as does every queued command, and the queues are emptied
        // before the callbacks run.
        Log.i(TAG, device + " disconnected");
        pendingDisconnect = null;
        synchronized (this) {
            txCharacteristic = null;
            rxCharacteristic = null;
            hwPlat = -1;
            bootloaderFlag = null;
        }
        connState = ConnState.DISCONNECTED;
        // Example: a clean disconnect (reason 0, status 0) after setFailure reports status -6.
        if (reason == 0 && status == 0 && handshakeState == HandshakeState.FAILURE) {
            status = -6;
        }
        final ArrayList<Cmd> retryCmds = new ArrayList<>();
        Cmd cmd = currentCmd;
        if (cmd != null) {
            currentCmd = null;
            if (cmd.needsAck() || cmd.state != com.obvelio.fundo.Cmd.State.SENT) {
                cancelCmdTimeout(cmd);
                retryCmds.add(cmd);
            } else {
                completeCmd(cmd);
            }
        }
        pktQueue.clear();
        chunkQueue.clear();
        retryCmds.addAll(cmdQueue);
        cmdQueue.clear();
        for (final Cmd item : retryCmds) {
            if (item.callbackOnMainThread()) {
                postMainRunnable(new Runnable() {
                    @Override
                    public void run() {
                        item.notifyFailure(Conn.this, new IOException("disconnected"));
                    }
                });
            } else {
                postCallbackRunnable(new Runnable() {
                    @Override
                    public void run() {
                        item.notifyFailure(Conn.this, new IOException("disconnected"));
                    }
                });
            }
        }
        notifyStateWithStatus(ConnState.DISCONNECTED, reason, status);
        notifyCmdsCleared();
    }

    public PushFlashDataController startFlashDataPush(int dataType, int version, InputStream inputStream, boolean reset, long o, Integer startPos, Long totalSize, PushFlashDataCallback callback, boolean verify) throws IllegalStateException {
        // One pusher per Conn, created on the callback handler's looper and reused; each call
        // starts a new transfer on it.
        if (flashDataPusher == null) {
            synchronized (Conn.this) {
                if (flashDataPusher == null) {
                    flashDataPusher = new FlashDataPusher(this, callbackHandler.getLooper());
                }
            }
        }
        return flashDataPusher.start(dataType, version, inputStream, reset, o, startPos, totalSize, callback, verify);
    }

    public ClockDialPushController startClockDialPush(@Nullable Integer clockDialType, @Nullable InputStream clockDialDataInputStream, boolean clockDialVerified, @Nullable Bitmap customBg, @Nullable Bitmap customImg, boolean customUseCurrDir, boolean deleteOldBackground, ClockDialPushCallback callback, boolean verify, String language, String country) throws IllegalStateException {
        if (clockDialPusher == null) {
            synchronized (Conn.this) {
                if (clockDialPusher == null) {
                    clockDialPusher = new ClockDialPushManager(Conn.this, callbackHandler.getLooper());
                }
            }
        }
        return clockDialPusher.start(clockDialType, clockDialDataInputStream, clockDialVerified, customBg, customImg, customUseCurrDir, deleteOldBackground, callback, verify, language, country);
    }

    public com.obvelio.fundo.WatchFace.WatchFacePushController startWatchFacePush(@Nullable Integer clockDialType, @Nullable InputStream clockDialDataInputStream, boolean clockDialVerified, @Nullable Bitmap[] customBgs, @Nullable Bitmap customImg, boolean customUseCurrDir, boolean deleteOldBackground, com.obvelio.fundo.WatchFace.WatchFacePushCallback callback, boolean verify, String language, String country) throws IllegalStateException {
        // Locks on WatchFacePusher.class. language and country are fixed when the pusher is
        // created, and push does not receive them, so later calls with other values keep the first
        // ones.
        if (watchFacePusher == null) {
            synchronized (WatchFacePusher.class) {
                if (watchFacePusher == null) {
                    watchFacePusher = new WatchFacePusher(this, language, country, callbackHandler.getLooper());
                }
            }
        }
        return watchFacePusher.push(clockDialType, clockDialDataInputStream, clockDialVerified, customBgs, customImg, customUseCurrDir, deleteOldBackground, callback, verify);
    }

}
