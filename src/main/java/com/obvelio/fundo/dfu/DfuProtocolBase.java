package com.obvelio.fundo.dfu;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.UUID;

/**
 * One DFU protocol run by DfuBaseService: it recognises the device's services, then transfers the
 * firmware in performDfu, blocking the service's worker thread.
 */
public abstract class DfuProtocolBase {
    /**
     * The bootloader's DFU service and its control characteristic.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("8ec90001-f315-4f60-9fb8-838830daea50");

    protected final DfuBaseService service;
    /**
     * The same service, under the name some protocols use.
     */
    protected final DfuBaseService dfuService;
    protected final Object lock = new Object();

    @Nullable
    protected BluetoothGatt gatt;
    @Nullable
    protected InputStream imageStream;
    @Nullable
    protected InputStream initStream;
    protected int fileType;

    protected volatile boolean connected = true;
    protected volatile boolean aborted;
    protected volatile boolean paused;
    protected volatile int errorCode;

    protected DfuProtocolBase(Intent intent, DfuBaseService service) {
        this.service = service;
        this.dfuService = service;
    }

    /**
     * GATT events of the device, forwarded by the service.
     */
    public abstract static class ProtocolCallback extends BluetoothGattCallback {
    }

    public abstract ProtocolCallback getGattCallback();

    /**
     * Whether this protocol can update the device behind gatt.
     */
    public abstract boolean isClientCompatible(Intent intent, BluetoothGatt gatt);

    public void initialize(Intent intent, BluetoothGatt gatt, int fileType, @Nullable InputStream imageStream,
                           @Nullable InputStream initStream) throws Exception {
        this.gatt = gatt;
        this.fileType = fileType;
        this.imageStream = imageStream;
        this.initStream = initStream;
    }

    /**
     * Transfers the firmware; returns when the device took it.
     */
    public abstract void performDfu(Intent intent) throws Exception;

    void onControl(int action) {
        paused = action == DfuBaseService.ACTION_PAUSE;
        aborted = action == DfuBaseService.ACTION_ABORT;
        notifyWaiters();
    }

    void onDisconnected() {
        connected = false;
        notifyWaiters();
    }

    protected void notifyWaiters() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public void release() {
    }
}
