/*
 * Each intent runs one firmware update on the IntentService worker thread. The steps are: open the
 * image, connect over LE and discover services, take the first protocol from createProtocols whose
 * isClientCompatible accepts the GATT, then initialize it and run performDfu, and finally report
 * aborted, failed or completed to DfuProgressRegistry. GATT callbacks write the volatile
 * connection fields and wake waiters on lock; the worker and the protocols wait on lock. The
 * static map from address to running service lets control() reach a run from another thread. Once
 * a run is registered, the finally block releases the protocol, drops the GATT, closes the image
 * and removes the map entry.
 */
package com.obvelio.fundo.dfu;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.valbelia.bluetooth.utils.Log;

import firmware.FirmwareArchiveStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs one firmware update: connects to the device, lets the first DFU protocol that recognises
 * its services do the transfer, and reports the progress to DfuProgressRegistry's listeners.
 */
@SuppressWarnings("MissingPermission")
public abstract class DfuBaseService extends IntentService {
    private static final String TAG = "DfuBaseService";

    /**
     * Keys for the start intent. Either EXTRA_ISP_DEVICE_ADDRESS or EXTRA_DEVICE_ADDRESS is
     * required; the firmware is taken from EXTRA_FILE_URI first, then EXTRA_FILE_PATH.
     */
    public static final String EXTRA_DEVICE_ADDRESS = "com.obvelio.fundo.dfu.extra.EXTRA_DEVICE_ADDRESS";
    public static final String EXTRA_DEVICE_NAME = "com.obvelio.fundo.dfu.extra.EXTRA_DEVICE_NAME";
    public static final String EXTRA_KEEP_BOND = "com.obvelio.fundo.dfu.extra.EXTRA_KEEP_BOND";
    public static final String EXTRA_DFU_MODE = "com.obvelio.fundo.dfu.extra.EXTRA_DFU_MODE";
    public static final String EXTRA_FILE_URI = "com.obvelio.fundo.dfu.extra.EXTRA_FILE_URI";
    public static final String EXTRA_FILE_PATH = "com.obvelio.fundo.dfu.extra.EXTRA_FILE_PATH";
    public static final String EXTRA_ISP_DEVICE_ADDRESS = "com.obvelio.fundo.dfu.extra.EXTRA_ISP_DEVICE_ADDRESS";

    /**
     * Action codes for control(); any value other than PAUSE or RESUME aborts.
     */
    public static final int ACTION_PAUSE = 0;
    public static final int ACTION_RESUME = 1;
    public static final int ACTION_ABORT = 2;

    /**
     * Negative state codes sent through onDfuStateChanged. onHandleIntent itself sends only
     * CONNECTING, STARTING and COMPLETED.
     */
    public static final int STATE_CONNECTING = -1;
    public static final int STATE_STARTING = -2;
    public static final int STATE_ENABLING_DFU_MODE = -3;
    public static final int STATE_VALIDATING = -4;
    public static final int STATE_DISCONNECTING = -5;
    public static final int STATE_COMPLETED = -6;
    public static final int STATE_ABORTED = -7;

    /**
     * Codes passed to onError. While error is 0 nothing has failed; a non-zero value turns the
     * run's outcome into a failure. A DfuException's own code takes the place of these codes.
     */
    public static final int ERROR_DEVICE_DISCONNECTED = 0x1000;
    public static final int ERROR_FILE_ERROR = 0x1003;
    public static final int ERROR_SERVICE_NOT_FOUND = 0x1006;

    /**
     * One entry per device address while its update runs. All access synchronizes on the map
     * itself, because HashMap is not thread-safe.
     */
    private static final Map<String, DfuBaseService> RUNNING = new HashMap<>();

    /**
     * Guards the connection state below; waiters are woken on every GATT event.
     */
    final Object lock = new Object();
    /**
     * Written by GATT callbacks and read by the worker and the protocols; volatile makes each read
     * see the latest write, including between waits.
     */
    volatile int connectionState = BluetoothProfile.STATE_DISCONNECTED;
    volatile boolean servicesDiscovered;
    volatile int error;
    volatile boolean paused;
    volatile boolean aborted;
    /**
     * Set by startService so that the run handing off to a restarted service skips its own
     * completion report.
     */
    private volatile boolean restarted;
    @Nullable
    private volatile DfuProtocolBase protocol;
    @Nullable
    String address;
    @Nullable
    private volatile BluetoothGatt currentGatt;
    private final DfuProgress progress = new DfuProgress(this);

    public DfuBaseService() {
        super(TAG);
    }

    DfuProgress progress() {
        return progress;
    }

    /**
     * A protocol that starts the service again (against the bootloader) hands the DFU on to that
     * run, so this one does not report completion.
     */
    @Override
    public android.content.ComponentName startService(Intent service) {
        // Set before the start request, so the flag is already true when performDfu returns and
        // the completion branch is skipped.
        restarted = true;
        return super.startService(service);
    }

    /**
     * Pause, resume or abort the DFU running for address.
     */
    static void control(String address, int action) {
        DfuBaseService service;
        // Only the lookup holds the map lock; the flags are set afterwards and are volatile, so
        // the worker sees them.
        synchronized (RUNNING) {
            service = RUNNING.get(address);
        }
        if (service == null) {
            return;
        }
        switch (action) {
            case ACTION_PAUSE:
                service.paused = true;
                break;
            case ACTION_RESUME:
                service.paused = false;
                break;
            default:
                service.aborted = true;
                break;
        }
        // The protocol gets the action first. notifyAll then wakes any wait in connect,
        // waitForDisconnect or sleep; those waits check aborted, so an abort ends them early
        // instead of at their timeout, while a pause just lets them continue waiting.
        DfuProtocolBase p = service.protocol;
        if (p != null) {
            p.onControl(action);
        }
        synchronized (service.lock) {
            service.lock.notifyAll();
        }
    }

    /**
     * The DFU protocols this service can run, asked in order.
     */
    protected DfuProtocolBase[] createProtocols(Intent intent) {
        // Order matters: the first protocol whose isClientCompatible returns true is used, so an
        // earlier entry with a broader check would hide the ones after it.
        return new DfuProtocolBase[]{new GoodixDfuHandler(intent, this), new SiFliDfuHandler(intent, this),
                new Platform7Result(intent, this),
                new KctDfuModeSwitcher(intent, this)};
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        // After a switch into DFU mode the device may show up under its ISP address.
        String isp = intent.getStringExtra(EXTRA_ISP_DEVICE_ADDRESS);
        address = isp != null ? isp : intent.getStringExtra(EXTRA_DEVICE_ADDRESS);
        if (address == null) {
            return;
        }
        // Registered before the try, so control() can reach this run from the connect step on; the
        // finally block removes the entry.
        synchronized (RUNNING) {
            RUNNING.put(address, this);
        }
        // The same service instance handles intents one after another, so the flags left by a
        // previous run are cleared before this run starts.
        servicesDiscovered = false;
        restarted = false;
        error = 0;
        aborted = false;
        paused = false;
        BluetoothGatt gatt = null;
        InputStream image = null;
        try {
            notifyState(STATE_CONNECTING);
            // The image is opened before connecting, so a problem with the file ends the run
            // before any Bluetooth work.
            image = openFirmware(intent);
            gatt = connect(address);
            currentGatt = gatt;
            // connect returns null on any failure. An abort during that wait is reported as
            // aborted; otherwise the recorded error is reported, or ERROR_DEVICE_DISCONNECTED when
            // none was recorded.
            if (gatt == null) {
                if (aborted) {
                    for (DfuProgressRegistry.Listener l : DfuProgressRegistry.listeners()) l.onDfuAborted(address);
                } else {
                    notifyError(error != 0 ? error : ERROR_DEVICE_DISCONNECTED, "unable to connect");
                }
                return;
            }
            DfuProtocolBase chosen = null;
            for (DfuProtocolBase p : createProtocols(intent)) {
                if (p.isClientCompatible(intent, gatt)) {
                    chosen = p;
                    break;
                }
            }
            // With no matching protocol the run reports ERROR_SERVICE_NOT_FOUND; the finally block
            // still drops the link.
            if (chosen == null) {
                notifyError(ERROR_SERVICE_NOT_FOUND, "no DFU service on the device");
                return;
            }
            // Stored before initialize so that GATT callbacks arriving during setup and transfer
            // already reach this protocol.
            protocol = chosen;
            notifyState(STATE_STARTING);
            chosen.initialize(intent, gatt, 0, image, null);
            chosen.performDfu(intent);
            // Outcome order: an abort wins over an error, and an error wins over completion. A run
            // that handed off to a restarted service reports nothing, leaving the report to that
            // run.
            if (aborted) {
                for (DfuProgressRegistry.Listener l : DfuProgressRegistry.listeners()) l.onDfuAborted(address);
            } else if (error != 0) {
                notifyError(error, "DFU failed");
            } else if (!restarted) {
                notifyState(STATE_COMPLETED);
                for (DfuProgressRegistry.Listener l : DfuProgressRegistry.listeners()) l.onDfuCompleted(address);
            }
        } catch (Throwable e) {
            Log.w(TAG, "DFU failed: " + e, e);
            if (aborted) {
                for (DfuProgressRegistry.Listener l : DfuProgressRegistry.listeners()) l.onDfuAborted(address);
            } else {
                // A DfuException supplies its own error code; any other throwable is reported as
                // ERROR_DEVICE_DISCONNECTED.
                int code = e instanceof com.obvelio.fundo.dfu.internal.exception.DfuException
                        ? ((com.obvelio.fundo.dfu.internal.exception.DfuException) e).getErrorCode() : ERROR_DEVICE_DISCONNECTED;
                // String.valueOf turns a null message into the text "null" instead of passing null
                // to listeners.
                notifyError(code, String.valueOf(e.getMessage()));
            }
        } finally {
            DfuProtocolBase p = protocol;
            if (p != null) p.release();
            protocol = null;
            // currentGatt is read rather than the local gatt because closeGatt may already have
            // closed and cleared it; in that case nothing is closed twice.
            BluetoothGatt last = currentGatt;
            if (last != null) {
                last.disconnect();
                last.close();
                currentGatt = null;
            }
            if (image != null) {
                try {
                    image.close();
                } catch (Throwable ignored) {
                }
            }
            synchronized (RUNNING) {
                RUNNING.remove(address);
            }
        }
    }

    /**
     * Throws DfuException with ERROR_FILE_ERROR only when there is neither a readable Uri nor a
     * path. A missing file at the path makes FileInputStream throw its own exception, which
     * onHandleIntent reports as ERROR_DEVICE_DISCONNECTED.
     */
    private InputStream openFirmware(Intent intent) throws Exception {
        // A content Uri takes priority; if the resolver gives no stream, the method falls through
        // to EXTRA_FILE_PATH.
        Uri uri = intent.getParcelableExtra(EXTRA_FILE_URI);
        if (uri != null) {
            InputStream in = getContentResolver().openInputStream(uri);
            if (in != null) return in;
        }
        String path = intent.getStringExtra(EXTRA_FILE_PATH);
        if (path == null) {
            throw new com.obvelio.fundo.dfu.internal.exception.DfuException("no firmware file", ERROR_FILE_ERROR);
        }
        // A path ending in .zip is wrapped in FirmwareArchiveStream and any other path is read as
        // it is; the check is case-sensitive, so a name ending in .ZIP is read as it is.
        if (path.endsWith(".zip")) {
            return new FirmwareArchiveStream(new FileInputStream(new File(path)));
        }
        return new FileInputStream(new File(path));
    }

    /**
     * Connects and discovers services, waiting up to 30 s; null when that fails.
     */
    @Nullable
    BluetoothGatt connect(String address) throws InterruptedException {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return null;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // Set before connectGatt; otherwise the wait loop below would see the initial DISCONNECTED
        // value and end at once.
        connectionState = BluetoothProfile.STATE_CONNECTING;
        // autoConnect false asks for a direct connection, and every event goes to gattCallback.
        BluetoothGatt gatt = device.connectGatt(this, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        // elapsedRealtime keeps counting regardless of wall-clock changes, so a clock change does
        // not stretch or shorten the 30 s limit.
        long end = SystemClock.elapsedRealtime() + 30000L;
        synchronized (lock) {
            // The loop ends when services are found, the link drops, an error is recorded, the run
            // is aborted or the deadline passes. The time left is recomputed on every pass, so
            // early wakeups from other GATT events only shorten the next wait.
            while (connectionState != BluetoothProfile.STATE_DISCONNECTED && !servicesDiscovered && error == 0 && !aborted) {
                long left = end - SystemClock.elapsedRealtime();
                if (left <= 0) break;
                lock.wait(left);
            }
        }
        // Every exit other than successful discovery closes the GATT here, so the caller gets
        // either a ready connection or null.
        if (!servicesDiscovered) {
            gatt.disconnect();
            gatt.close();
            return null;
        }
        return gatt;
    }

    void notifyState(int state) {
        // Listeners are called on whatever thread calls this. The address is this run's address,
        // which may be the ISP address rather than the one first requested.
        for (DfuProgressRegistry.Listener l : DfuProgressRegistry.listeners()) l.onDfuStateChanged(address, state);
    }

    void notifyProgress(int percent) {
        for (DfuProgressRegistry.Listener l : DfuProgressRegistry.listeners()) l.onProgressChanged(address, percent);
    }

    void notifyError(int code, String message) {
        for (DfuProgressRegistry.Listener l : DfuProgressRegistry.listeners()) l.onError(address, code, message);
    }

    /**
     * GATT events: connection state here, the rest to the running protocol's callback.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // A CONNECTED state with a non-success status is not treated as connected. Only
            // DISCONNECTED is handled besides that; any other event just wakes the waiters.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                connectionState = BluetoothProfile.STATE_CONNECTED;
                // If discoverServices returns false, ERROR_SERVICE_NOT_FOUND is recorded, which
                // ends the wait in connect.
                if (!gatt.discoverServices()) {
                    error = ERROR_SERVICE_NOT_FOUND;
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connectionState = BluetoothProfile.STATE_DISCONNECTED;
                DfuProtocolBase p = protocol;
                // The protocol hears about the drop before the waiters are woken.
                if (p != null) p.onDisconnected();
            }
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                servicesDiscovered = true;
            } else {
                error = ERROR_SERVICE_NOT_FOUND;
            }
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Write, descriptor, notification and MTU events go to the protocol's own callback;
            // before a protocol is chosen they are dropped.
            DfuProtocolBase p = protocol;
            if (p != null) p.getGattCallback().onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            DfuProtocolBase p = protocol;
            if (p != null) p.getGattCallback().onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            DfuProtocolBase p = protocol;
            if (p != null) p.getGattCallback().onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            // The newer callback passes the value separately. Copying it into the characteristic
            // and calling the older callback lets protocols read it with getValue either way.
            characteristic.setValue(value);
            onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            DfuProtocolBase p = protocol;
            if (p != null) p.getGattCallback().onMtuChanged(gatt, mtu, status);
        }
    };

    // --- for the protocols

    public Context getContext() {
        return this;
    }

    @Nullable
    public BluetoothAdapter getBluetoothAdapter() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /**
     * A DFU log line (level as the protocols give it).
     */
    public void sendLog(int level, String message) {
        // Protocol levels map to Android priorities: 15 and above is ERROR, 10 to 14 WARN, 5 to 9
        // INFO, below 5 DEBUG. For example, level 12 is logged as WARN.
        Log.println(level >= 15 ? android.util.Log.ERROR : level >= 10 ? android.util.Log.WARN
                : level >= 5 ? android.util.Log.INFO : android.util.Log.DEBUG, TAG, message);
    }

    /**
     * log, broadcastLog and sendLogBroadcast are other names for sendLog; all of them only write
     * to the log.
     */
    public void log(int level, String message) {
        sendLog(level, message);
    }

    public void broadcastLog(int level, String message) {
        sendLog(level, message);
    }

    public void sendLogBroadcast(int level, String message) {
        sendLog(level, message);
    }

    /**
     * Waits for the device to drop the link until endTime; true when the time ran out first.
     */
    public boolean waitForDisconnect(long endTime) {
        // Returns false once the link is down or the run is aborted, and true only when the
        // deadline passes first. An interrupt also returns false, with the thread's interrupt flag
        // set again.
        synchronized (lock) {
            try {
                while (connectionState != BluetoothProfile.STATE_DISCONNECTED && !aborted) {
                    long left = endTime - SystemClock.elapsedRealtime();
                    if (left <= 0) {
                        return true;
                    }
                    lock.wait(left);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    public void waitForDisconnect() {
        // With Long.MAX_VALUE as the deadline the time never runs out, so this returns only on a
        // disconnect or an abort.
        waitForDisconnect(Long.MAX_VALUE);
    }

    /**
     * waitUntil and waitForDisconnectUntil are the same wait under other names; they also end
     * early on a disconnect, not only at endTime.
     */
    public boolean waitUntil(long endTime) {
        return waitForDisconnect(endTime);
    }

    public boolean waitForDisconnectUntil(long endTime) {
        return waitForDisconnect(endTime);
    }

    public void waitUntilDisconnected() {
        waitForDisconnect();
    }

    public void sleep(long millis) {
        synchronized (lock) {
            try {
                long end = SystemClock.elapsedRealtime() + millis;
                long left;
                // Unlike Thread.sleep, this ends early on an abort, because control() notifies
                // lock. Other wakeups, such as GATT events, just continue the loop with the time
                // left.
                while ((left = end - SystemClock.elapsedRealtime()) > 0 && !aborted) {
                    lock.wait(left);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * delay, waitFor and waitForDfuMode all run this same sleep, which an abort cuts short.
     */
    public void delay(long millis) {
        sleep(millis);
    }

    public void waitFor(long millis) {
        sleep(millis);
    }

    public void waitForDfuMode(long millis) {
        sleep(millis);
    }

    /**
     * Disconnects (when still connected) and closes gatt.
     */
    public void closeGatt(@Nullable BluetoothGatt gatt) {
        if (gatt == null) {
            return;
        }
        // Only a live link is disconnected, and up to 3 s is given for the callback to report the
        // drop; close runs in either case.
        if (connectionState != BluetoothProfile.STATE_DISCONNECTED) {
            gatt.disconnect();
            waitForDisconnect(SystemClock.elapsedRealtime() + 3000L);
        }
        gatt.close();
        // Clearing currentGatt keeps the finally block in onHandleIntent from closing the same
        // object again.
        if (gatt == currentGatt) {
            currentGatt = null;
        }
    }

    public void close(@Nullable BluetoothGatt gatt) {
        closeGatt(gatt);
    }

    public void releaseGatt() {
        closeGatt(currentGatt);
    }

    /**
     * releaseGatt and resetConnection both close whatever currentGatt holds. After a close it is
     * null, so a second call does nothing.
     */
    public void resetConnection() {
        closeGatt(currentGatt);
    }

    /**
     * Ends the DFU with error code: the link is dropped and the failure reported.
     */
    public void reportError(@Nullable BluetoothGatt gatt, int code) {
        // error is set before the link is closed, so when performDfu returns, onHandleIntent
        // reports this code through notifyError unless the run was aborted.
        error = code;
        closeGatt(gatt);
    }

    public void terminateConnection(@Nullable BluetoothGatt gatt, int code) {
        reportError(gatt, code);
    }

    /**
     * With refresh, the device's cached GATT services are dropped (BluetoothGatt.refresh is
     * hidden, so it is called by reflection).
     */
    public void refreshDeviceCache(@Nullable BluetoothGatt gatt, boolean refresh) {
        // Does nothing for a null gatt or when refresh is false.
        if (gatt == null || !refresh) {
            return;
        }
        try {
            // Any failure of the reflective call, such as the method not being found, is only
            // logged and the DFU carries on.
            gatt.getClass().getMethod("refresh").invoke(gatt);
        } catch (Throwable e) {
            Log.w(TAG, "refresh: " + e);
        }
    }

    /**
     * setBondState, setBonding and removeBond only refresh the service cache; nothing here creates
     * or removes a bond.
     */
    public void setBondState(@Nullable BluetoothGatt gatt, boolean refresh) {
        refreshDeviceCache(gatt, refresh);
    }

    public void setBonding(@Nullable BluetoothGatt gatt, boolean refresh) {
        refreshDeviceCache(gatt, refresh);
    }

    public void removeBond(@Nullable BluetoothGatt gatt, boolean refresh) {
        refreshDeviceCache(gatt, refresh);
    }
}
