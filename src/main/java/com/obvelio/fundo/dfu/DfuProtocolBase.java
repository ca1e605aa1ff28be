/*
 * Shared base of the DFU protocols: it holds the connection, the image streams and the flags that
 * GATT callbacks and control actions set, and offers blocking helpers that write, enable
 * notifications, request an MTU and wait for answers. The protocol's worker thread calls a helper,
 * which starts a GATT operation and then waits on lock. The wait ends when a callback, onControl
 * or onDisconnected changes a flag and calls notifyWaiters. Each wait loop also stops on
 * disconnection or abort, and all but the MTU wait stop on an error code; check then turns that
 * state into the matching exception.
 */
package com.obvelio.fundo.dfu;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Intent;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.obvelio.fundo.dfu.internal.exception.DeviceDisconnectedException;
import com.obvelio.fundo.dfu.internal.exception.DfuAbortedException;
import com.obvelio.fundo.dfu.internal.exception.DfuException;
import com.valbelia.bluetooth.utils.Log;

import java.io.InputStream;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

/**
 * One DFU protocol run by DfuBaseService on its worker thread: isClientCompatible recognises the
 * device's services, initialize takes the images, performDfu transfers them, blocking until done.
 * The GATT events reach the protocol's ProtocolCallback, which stores results in the fields below
 * and wakes the waiting thread (notifyWaiters).
 * <p>
 * The protocols name several of these members differently (progress / progressInfo / state,
 * service / dfuService, the log and write helpers); the aliases refer to the same things.
 */
public abstract class DfuProtocolBase {
    private static final String TAG = "DfuProtocol";

    /**
     * The bootloader's DFU service and its control characteristic.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("8ec90001-f315-4f60-9fb8-838830daea50");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    protected final DfuBaseService service;
    protected final DfuBaseService dfuService;
    protected final DfuProgress progress;
    protected final DfuProgress progressInfo;
    protected final DfuProgress state;
    /**
     * Monitor for every wait in this class; notifyWaiters wakes all threads waiting on it.
     */
    protected final Object lock = new Object();

    @Nullable
    protected BluetoothGatt gatt;
    @Nullable
    protected InputStream imageStream;
    @Nullable
    protected InputStream initStream;
    @Nullable
    protected InputStream firmwareStream;
    @Nullable
    protected InputStream firmware;
    protected int fileType;
    protected int packetSize;
    /**
     * Starts at 20 bytes; onMtuChanged replaces it after each successful MTU change.
     */
    protected byte[] packetBuffer = new byte[20];

    /**
     * Starts true and is cleared only by onDisconnected; every wait loop and check read it.
     */
    protected volatile boolean connected = true;
    protected volatile boolean aborted;
    protected volatile boolean paused;
    /**
     * A non-zero errorCode ends each wait loop that tests it and makes check throw a DfuException
     * carrying that code.
     */
    protected volatile int errorCode;
    protected volatile int errorState;
    protected volatile int writeError;
    protected volatile boolean writeComplete;
    protected volatile boolean writeDone;
    protected volatile boolean requestCompleted;
    protected volatile boolean withResponse;
    protected volatile boolean noResponseWrite;
    protected volatile boolean allowDisconnect;
    protected volatile boolean resetRequestSent;
    /**
     * response, notifyValue and receivedData are filled by the protocol's callback;
     * waitForResponse returns the first non-null one and clears all three.
     */
    @Nullable
    protected volatile byte[] response;
    @Nullable
    protected volatile byte[] notifyValue;
    @Nullable
    protected volatile byte[] receivedData;
    private volatile boolean descriptorWritten;
    private volatile int mtu;

    protected DfuProtocolBase(Intent intent, DfuBaseService service) {
        this.service = service;
        this.dfuService = service;
        // progress, progressInfo and state all hold the one DfuProgress taken from the service, so
        // updates through any of these names reach the same counters.
        this.progress = service.progress();
        this.progressInfo = progress;
        this.state = progress;
    }

    /**
     * GATT events of the device, forwarded by the service. Descriptor writes and MTU changes are
     * handled here; protocols take the characteristic events.
     */
    public abstract class ProtocolCallback extends BluetoothGattCallback {
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                descriptorWritten = true;
            } else {
                // A failed descriptor write is kept as the status with bit 0x4000 set, e.g. status
                // 0x85 becomes 0x4085, which check later throws.
                errorCode = status | 0x4000;
            }
            notifyWaiters();
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int newMtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mtu = newMtu;
                // The buffer is the MTU minus the 3-byte ATT header, so an MTU of 247 gives 244
                // bytes; a failed change keeps the old buffer.
                packetBuffer = new byte[newMtu - 3];
            }
            // Set even on failure, so requestMtu stops waiting either way.
            mtuAnswered = true;
            notifyWaiters();
        }

        /**
         * The protocol is done with the connection.
         */
        public void release() {
        }

        /**
         * Clears what the callback collected for a new exchange.
         */
        public void reset() {
            // Drops any value still pending so the next waitForResponse returns only data from the
            // new exchange.
            response = null;
            notifyValue = null;
            receivedData = null;
        }
    }

    /**
     * Set by onMtuChanged and cleared by requestMtu before it asks.
     */
    private volatile boolean mtuAnswered;

    public abstract ProtocolCallback getGattCallback();

    /**
     * Whether this protocol can update the device behind gatt.
     */
    public abstract boolean isClientCompatible(Intent intent, BluetoothGatt gatt) throws Exception;

    /**
     * Takes the connection and the images; false when they cannot be used.
     */
    public boolean initialize(Intent intent, BluetoothGatt gatt, int fileType, @Nullable InputStream imageStream,
                              @Nullable InputStream initStream) throws DeviceDisconnectedException, DfuException, DfuAbortedException {
        // imageStream, firmwareStream and firmware all refer to the one image stream; initStream
        // is kept apart.
        this.gatt = gatt;
        this.fileType = fileType;
        this.imageStream = imageStream;
        this.firmwareStream = imageStream;
        this.firmware = imageStream;
        this.initStream = initStream;
        return true;
    }

    /**
     * Transfers the firmware; returns when the device took it (or restarted the DFU service).
     */
    public abstract void performDfu(Intent intent) throws Exception;

    /**
     * Any action other than pause clears paused, so both resume and abort release a thread held by
     * a pause. Abort also sets aborted, which every wait loop checks.
     */
    void onControl(int action) {
        paused = action == DfuBaseService.ACTION_PAUSE;
        if (action == DfuBaseService.ACTION_ABORT) {
            aborted = true;
        }
        notifyWaiters();
    }

    /**
     * Wakes all waiters, so a blocked write or read ends at once and check reports the
     * disconnection instead of waiting for its timeout.
     */
    void onDisconnected() {
        connected = false;
        notifyWaiters();
    }

    public void release() {
    }

    // --- waiting

    protected void notifyWaiters() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    protected void notifyLock() {
        notifyWaiters();
    }

    /**
     * Blocks with no deadline while paused; a resume or abort through onControl ends it, and an
     * interrupt is logged and also ends it.
     */
    protected void waitIfPaused() {
        synchronized (lock) {
            try {
                while (paused && !aborted) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                logException("Sleeping interrupted", e);
            }
        }
    }

    /**
     * Order matters: an abort wins over a disconnection, which wins over a GATT error, so an
     * aborted transfer surfaces as DfuAbortedException.
     */
    private void check(String what) throws DeviceDisconnectedException, DfuException, DfuAbortedException {
        if (aborted) throw new DfuAbortedException();
        if (!connected) throw new DeviceDisconnectedException("Unable to " + what + ": device disconnected");
        if (errorCode != 0) throw new DfuException("Unable to " + what, errorCode);
    }

    /**
     * Waits until a notification (response, notifyValue or receivedData) arrives by endTime.
     */
    protected byte[] waitForResponse(long endTime) throws DeviceDisconnectedException, DfuException, DfuAbortedException,
            TimeoutException {
        synchronized (lock) {
            try {
                // Waits while nothing has arrived and nothing has failed, and also while paused;
                // the deadline keeps counting during a pause, so a pause lasting past endTime ends
                // in TimeoutException.
                while ((response == null && notifyValue == null && receivedData == null && connected && errorCode == 0 && !aborted) || paused) {
                    long left = endTime - SystemClock.elapsedRealtime();
                    if (left <= 0) throw new TimeoutException("no response");
                    lock.wait(left);
                }
            } catch (InterruptedException e) {
                logException("Sleeping interrupted", e);
            }
        }
        // Runs after the wait, so a disconnection, error or abort is thrown instead of returning
        // null.
        check("read response");
        // Precedence is response, then notifyValue, then receivedData; all three are cleared, so a
        // second value that arrived meanwhile is dropped.
        byte[] r = response != null ? response : notifyValue != null ? notifyValue : receivedData;
        response = null;
        notifyValue = null;
        receivedData = null;
        return r;
    }

    protected byte[] readNotificationResponse(long endTime) throws DeviceDisconnectedException, DfuException, DfuAbortedException,
            TimeoutException {
        return waitForResponse(endTime);
    }

    // --- writing

    /**
     * Writes value and waits for the write confirmation (any of the protocols' write flags).
     */
    protected void writeOpCodeUntil(BluetoothGattCharacteristic characteristic, int writeType, byte[] value, boolean hold,
                                    long endTime) throws DeviceDisconnectedException, DfuException, DfuAbortedException,
            TimeoutException {
        BluetoothGatt g = gatt;
        if (g == null) throw new DeviceDisconnectedException("no connection");
        // The confirmation flags are cleared before the write so a confirmation left over from an
        // earlier write cannot end this wait.
        writeComplete = false;
        writeDone = false;
        requestCompleted = false;
        // Records which write type this write uses.
        noResponseWrite = writeType == BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
        withResponse = !noResponseWrite;
        characteristic.setWriteType(writeType);
        characteristic.setValue(value);
        // If the stack refuses to queue the write, the method fails at once with 0x4085 (0x4000 |
        // 0x85) instead of waiting for the timeout.
        if (!g.writeCharacteristic(characteristic)) {
            throw new DfuException("Unable to write 0x" + toHex(value), 0x4000 | 0x85);
        }
        synchronized (lock) {
            try {
                // Same loop shape as waitForResponse: any of the three write flags or a failure
                // ends it, and a pause keeps it waiting against the same deadline.
                while ((!writeComplete && !writeDone && !requestCompleted && connected && errorCode == 0 && !aborted) || paused) {
                    long left = endTime - SystemClock.elapsedRealtime();
                    if (left <= 0) throw new TimeoutException("Write 0x" + toHex(value) + ": timeout");
                    lock.wait(left);
                }
            } catch (InterruptedException e) {
                logException("Sleeping interrupted", e);
            }
        }
        // Checked even after a confirmation, so an abort or error that arrived during the write
        // still throws.
        check("write 0x" + toHex(value));
    }

    protected void writeOpCode(BluetoothGattCharacteristic characteristic, int writeType, byte[] value, boolean hold)
            throws DeviceDisconnectedException, DfuException, DfuAbortedException {
        try {
            // Fixed 10-second deadline; the TimeoutException becomes a DfuException with code
            // 7939, the same code enableCccd uses for its timeout.
            writeOpCodeUntil(characteristic, writeType, value, hold, SystemClock.elapsedRealtime() + 10000L);
        } catch (TimeoutException e) {
            throw new DfuException(e.getMessage(), 7939);
        }
    }

    protected void writeCommand(BluetoothGattCharacteristic characteristic, int writeType, byte[] value, boolean hold)
            throws DeviceDisconnectedException, DfuException, DfuAbortedException {
        writeOpCode(characteristic, writeType, value, hold);
    }

    protected void writeChunk(BluetoothGattCharacteristic characteristic, int writeType, byte[] value, boolean hold)
            throws DeviceDisconnectedException, DfuException, DfuAbortedException {
        writeOpCode(characteristic, writeType, value, hold);
    }

    /**
     * Enables notifications (type 1) or indications (type 2) of characteristic.
     */
    protected void enableCccd(BluetoothGattCharacteristic characteristic, int type)
            throws DeviceDisconnectedException, DfuException, DfuAbortedException {
        BluetoothGatt g = gatt;
        if (g == null) throw new DeviceDisconnectedException("no connection");
        BluetoothGattDescriptor cccd = characteristic.getDescriptor(CCCD);
        // Both the local notification switch and a CCCD descriptor are needed; if either is
        // missing, the call fails with 0x4085 before anything is written.
        if (!g.setCharacteristicNotification(characteristic, true) || cccd == null) {
            throw new DfuException("Unable to enable notifications of " + characteristic.getUuid(), 0x4000 | 0x85);
        }
        // Cleared before the write so only this descriptor's onDescriptorWrite can end the wait.
        descriptorWritten = false;
        // Type 2 selects indications; any other value, not only 1, selects notifications.
        cccd.setValue(type == 2 ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!g.writeDescriptor(cccd)) {
            throw new DfuException("Unable to write the CCCD of " + characteristic.getUuid(), 0x4000 | 0x85);
        }
        long end = SystemClock.elapsedRealtime() + 10000L;
        synchronized (lock) {
            try {
                // Unlike the write waits, a pause does not hold this loop; a failed descriptor
                // write arrives as errorCode and check throws it.
                while (!descriptorWritten && connected && errorCode == 0 && !aborted) {
                    long left = end - SystemClock.elapsedRealtime();
                    if (left <= 0) throw new DfuException("Enabling notifications: timeout", 7939);
                    lock.wait(left);
                }
            } catch (InterruptedException e) {
                logException("Sleeping interrupted", e);
            }
        }
        check("enable notifications");
    }

    protected void enableNotifications(BluetoothGattCharacteristic characteristic, int type)
            throws DeviceDisconnectedException, DfuException, DfuAbortedException {
        enableCccd(characteristic, type);
    }

    protected void setNotification(BluetoothGattCharacteristic characteristic, int type)
            throws DeviceDisconnectedException, DfuException, DfuAbortedException {
        enableCccd(characteristic, type);
    }

    /**
     * Asks for an MTU and waits up to 5 s for the answer; the packet buffer follows it.
     */
    protected void requestMtu(int requested) throws DeviceDisconnectedException, DfuAbortedException {
        BluetoothGatt g = gatt;
        if (g == null) throw new DeviceDisconnectedException("no connection");
        // Cleared first so an earlier MTU answer cannot end this wait.
        mtuAnswered = false;
        // If the stack rejects the request, the method returns at once and the packet buffer keeps
        // its current size.
        if (!g.requestMtu(requested)) {
            return;
        }
        long end = SystemClock.elapsedRealtime() + 5000L;
        synchronized (lock) {
            try {
                while (!mtuAnswered && connected && !aborted) {
                    long left = end - SystemClock.elapsedRealtime();
                    // No answer within 5 seconds is not an error: the loop just stops, and the
                    // current MTU and buffer stay in use.
                    if (left <= 0) break;
                    lock.wait(left);
                }
            } catch (InterruptedException e) {
                logException("Sleeping interrupted", e);
            }
        }
        // Only abort and disconnection are reported here; errorCode is not checked.
        if (aborted) throw new DfuAbortedException();
        if (!connected) throw new DeviceDisconnectedException("Unable to request MTU: device disconnected");
    }

    /**
     * Starts the DFU service again with intent (e.g. against the bootloader).
     */
    protected void startDfuService(Intent intent, boolean restart) {
        service.startService(intent);
    }

    // --- logging

    protected void log(String message) {
        Log.i(TAG, message);
    }

    protected void logInfo(String message) {
        Log.i(TAG, message);
    }

    protected void logDebug(String message) {
        Log.d(TAG, message);
    }

    protected void logVerbose(String message) {
        Log.v(TAG, message);
    }

    protected void logTrace(String message) {
        Log.v(TAG, message);
    }

    protected void logWarning(String message) {
        Log.w(TAG, message);
    }

    protected void logWarn(String message) {
        Log.w(TAG, message);
    }

    protected void logError(String message) {
        Log.e(TAG, message);
    }

    protected void logException(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    // --- hex for the log

    protected static String toHex(byte[] data) {
        // A null array gives an empty string.
        return data == null ? "" : toHexRange(data, 0, data.length);
    }

    protected static String toHexString(byte[] data) {
        return toHex(data);
    }

    /**
     * Stops at the array's end even if offset + length goes past it; e.g. {0x0A, 0xFF} gives
     * "0AFF".
     */
    protected static String toHexRange(byte[] data, int offset, int length) {
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = offset; i < offset + length && i < data.length; i++) {
            sb.append(String.format(Locale.ENGLISH, "%02X", data[i] & 0xff));
        }
        return sb.toString();
    }

    @SuppressWarnings("deprecation")
    protected static String valueToHex(BluetoothGattCharacteristic characteristic) {
        // Reads the characteristic's cached value through the deprecated getValue, hence the
        // suppression.
        return toHex(characteristic.getValue());
    }

    protected static String characteristicToHex(BluetoothGattCharacteristic characteristic) {
        return valueToHex(characteristic);
    }

    protected static String characteristicHex(BluetoothGattCharacteristic characteristic) {
        return valueToHex(characteristic);
    }
}
