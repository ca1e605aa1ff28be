// Stand-in for the obfuscated BLE helper library (com.obvelio.android.ble, P1/R1/S1/a2): only what the watch engine's Conn calls.
package com.obvelio.android.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.UUID;

/**
 * A small GATT client manager: one connection, a queue of requests run one at a time, and
 * notification delivery. All work runs on the main looper. Subclasses say which services they need
 * (b), queue their setup requests (u) and log (log).
 */
@SuppressLint("MissingPermission")
public abstract class n3_2 {
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    private S1.b_2 connectionObserver;
    @Nullable
    private S1.a_2 bondObserver;

    @Nullable
    BluetoothDevice device;
    @Nullable
    BluetoothGatt gatt;
    private int mtu = a2.a_2.a();
    private boolean connected;
    private boolean ready;
    private boolean initializing;
    private boolean firstWriteSeen;

    private final ArrayDeque<Request> queue = new ArrayDeque<>();
    @Nullable
    private Request current;
    @Nullable
    private y3_2 connectRequest;
    @Nullable
    private DisconnectRequest disconnectRequest;

    @Nullable
    private UUID notifyUuid;
    @Nullable
    private P1.c_2 notifyCallback;

    protected n3_2(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Whether the connected device has what the subclass needs (called once services are found).
     */
    protected abstract boolean b(@NonNull BluetoothGatt gatt);

    /**
     * Queues the setup requests run before the device counts as ready.
     */
    protected void u() {
    }

    /**
     * Whether to ask for a high connection priority once connected.
     */
    protected boolean I() {
        return false;
    }

    public void log(int priority, @NonNull String message) {
        Log.println(priority, "BleManager", message);
    }

    public final void a(@NonNull S1.b_2 observer) {
        this.connectionObserver = observer;
    }

    public final void a(@NonNull S1.a_2 observer) {
        this.bondObserver = observer;
    }

    @Nullable
    public BluetoothDevice getDevice() {
        return device;
    }

    @NonNull
    public Context r() {
        return context;
    }

    /**
     * Ready: connected and set up.
     */
    public boolean x() {
        return ready;
    }

    /**
     * The current MTU.
     */
    public int t() {
        return mtu;
    }

    /**
     * Overrides the MTU (when the device reports it otherwise).
     */
    public void a(int mtu) {
        this.mtu = mtu;
    }

    @NonNull
    public y3_2 b(@NonNull BluetoothDevice device) {
        return new y3_2(this, device);
    }

    @NonNull
    public MtuRequest c(int mtu) {
        return new MtuRequest(this, mtu);
    }

    @NonNull
    public NotifyRequest d(@NonNull BluetoothGattCharacteristic characteristic) {
        return new NotifyRequest(this, characteristic);
    }

    @NonNull
    public ValueChangedCallback l(@NonNull BluetoothGattCharacteristic characteristic) {
        return new ValueChangedCallback(this, characteristic.getUuid());
    }

    @NonNull
    public WriteRequest a(@NonNull BluetoothGattCharacteristic characteristic, byte[] data, int writeType) {
        return new WriteRequest(this, characteristic, data, writeType);
    }

    @NonNull
    public DisconnectRequest j() {
        return new DisconnectRequest(this);
    }

    /**
     * Closes the GATT client; queued requests fail.
     */
    public void e() {
        handler.post(this::closeNow);
    }

    void setNotifyCallback(UUID uuid, P1.c_2 callback) {
        notifyUuid = uuid;
        notifyCallback = callback;
    }

    // --- connection

    void startConnect(y3_2 request) {
        if (gatt != null && connected) {
            request.notifyInvalid();
            return;
        }
        connectRequest = request;
        device = request.device;
        if (connectionObserver != null) connectionObserver.c(device);
        openGatt(request);
        if (request.timeout > 0) {
            final int attempt = request.attempts;
            handler.postDelayed(() -> {
                if (connectRequest == request && !ready && request.attempts == attempt) {
                    failConnect(request, -5, 0);
                }
            }, request.timeout);
        }
    }

    private void openGatt(y3_2 request) {
        request.attempts++;
        if (gatt != null) {
            gatt.close();
        }
        gatt = request.legacy
                ? request.device.connectGatt(context, false, gattCallback)
                : request.device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    void cancelConnect(y3_2 request) {
        if (connectRequest == request && !ready) {
            connectRequest = null;
            if (gatt != null) {
                gatt.disconnect();
            }
        }
    }

    private void failConnect(y3_2 request, int reason, int status) {
        connectRequest = null;
        BluetoothDevice d = request.device;
        closeNow();
        request.notifyFail(d, status);
        if (connectionObserver != null) connectionObserver.b(d, reason, status);
    }

    private void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        if (g != gatt) {
            return;
        }
        log(Log.DEBUG, "onConnectionStateChange status=" + status + " newState=" + newState);
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            connected = true;
            if (connectionObserver != null) connectionObserver.d(g.getDevice());
            if (I()) {
                g.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
            }
            if (!g.discoverServices()) {
                g.disconnect();
            }
            return;
        }
        if (newState != BluetoothProfile.STATE_DISCONNECTED) {
            return;
        }
        boolean wasReady = ready;
        connected = false;
        ready = false;
        initializing = false;
        firstWriteSeen = false;
        failAll(-1);
        y3_2 pending = connectRequest;
        DisconnectRequest disconnecting = disconnectRequest;
        disconnectRequest = null;
        if (!wasReady && pending != null && disconnecting == null) {
            if (pending.attempts <= pending.retries) {
                openGatt(pending);
                return;
            }
            failConnect(pending, status == BluetoothGatt.GATT_SUCCESS ? 4 : 3, status);
            return;
        }
        connectRequest = null;
        BluetoothDevice d = g.getDevice();
        if (disconnecting != null) {
            disconnecting.notifySuccess(d);
        }
        if (connectionObserver != null) connectionObserver.a(d, disconnecting != null ? 1 : 3, status);
    }

    private void onServicesDiscovered(BluetoothGatt g, int status) {
        if (g != gatt) {
            return;
        }
        if (status != BluetoothGatt.GATT_SUCCESS || !b(g)) {
            if (connectionObserver != null) connectionObserver.e(g.getDevice());
            g.disconnect();
            return;
        }
        initializing = true;
        u();
        next();
    }

    void startDisconnect(DisconnectRequest request) {
        if (gatt == null || !connected) {
            request.notifyInvalid();
            return;
        }
        disconnectRequest = request;
        if (connectionObserver != null && device != null) connectionObserver.f(device);
        final BluetoothGatt g = gatt;
        g.disconnect();
        if (request.timeout > 0) {
            handler.postDelayed(() -> {
                if (disconnectRequest == request) {
                    onConnectionStateChange(g, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
                }
            }, request.timeout);
        }
    }

    private void closeNow() {
        failAll(-1);
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        connected = false;
        ready = false;
        initializing = false;
    }

    // --- queue

    void enqueue(Request request) {
        handler.post(() -> {
            if (gatt == null || !connected) {
                request.notifyInvalid();
                return;
            }
            queue.add(request);
            next();
        });
    }

    private void next() {
        if (current != null) {
            return;
        }
        current = queue.poll();
        if (current == null) {
            if (initializing) {
                initializing = false;
                ready = true;
                y3_2 pending = connectRequest;
                connectRequest = null;
                if (pending != null && device != null) pending.notifySuccess(device);
                if (connectionObserver != null && device != null) connectionObserver.a(device);
            }
            return;
        }
        BluetoothGatt g = gatt;
        if (g == null) {
            Request r = current;
            current = null;
            r.notifyInvalid();
            next();
            return;
        }
        if (!current.start(g)) {
            finish(current, false, -4);
        }
    }

    void finish(Request request, boolean success, int status) {
        if (request != current) {
            return;
        }
        current = null;
        if (success) {
            request.notifySuccess(device);
        } else {
            request.notifyFail(device, status);
        }
        handler.post(this::next);
    }

    private void failAll(int status) {
        Request r = current;
        current = null;
        if (r != null) r.notifyFail(device, status);
        while ((r = queue.poll()) != null) {
            r.notifyFail(device, status);
        }
    }

    // --- GATT events, all moved to the main looper

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> n3_2.this.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> n3_2.this.onServicesDiscovered(g, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int newMtu, int status) {
            handler.post(() -> {
                if (current instanceof MtuRequest) {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        mtu = newMtu;
                        ((MtuRequest) current).notifyMtu(g.getDevice(), newMtu);
                    }
                    finish(current, status == BluetoothGatt.GATT_SUCCESS, status);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                if (current instanceof NotifyRequest) {
                    finish(current, status == BluetoothGatt.GATT_SUCCESS, status);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> {
                if (!(current instanceof WriteRequest)) {
                    return;
                }
                WriteRequest w = (WriteRequest) current;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    w.notifyData(g.getDevice());
                    if (!firstWriteSeen) {
                        firstWriteSeen = true;
                        if (connectionObserver != null) connectionObserver.b(g.getDevice());
                    }
                }
                finish(w, status == BluetoothGatt.GATT_SUCCESS, status);
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            deliver(g, characteristic.getUuid(), value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            deliver(g, characteristic.getUuid(), characteristic.getValue());
        }

        private void deliver(BluetoothGatt g, UUID uuid, byte[] value) {
            final byte[] copy = value == null ? new byte[0] : Arrays.copyOf(value, value.length);
            handler.post(() -> {
                if (g == gatt && notifyCallback != null && uuid.equals(notifyUuid)) {
                    notifyCallback.a(g.getDevice(), new com.obvelio.android.ble.data.a_2(copy));
                }
            });
        }
    };
}
