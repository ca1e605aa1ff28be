package com.obvelio.fundo.dfu;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * Builds the intent of a DFU and starts the DFU service with it.
 */
public class DfuStarter {
    private final String address;
    @Nullable
    private String deviceName;
    private boolean pairing;
    private boolean present;
    @Nullable
    private Uri uri;
    @Nullable
    private String path;

    public DfuStarter(String address) {
        this.address = address;
    }

    public DfuStarter setDeviceName(@Nullable String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    /**
     * Keep (or make) the bond with the device.
     */
    public DfuStarter setPairing(boolean pairing) {
        this.pairing = pairing;
        return this;
    }

    /**
     * The device is already in DFU (bootloader) mode.
     */
    public DfuStarter setPresent(boolean present) {
        this.present = present;
        return this;
    }

    /**
     * The firmware: a content/file uri or a file path.
     */
    public DfuStarter setFile(@Nullable Uri uri, @Nullable String path) {
        this.uri = uri;
        this.path = path;
        return this;
    }

    public DfuCore start(Context context, Class<? extends Service> service) {
        Intent intent = new Intent(context, service);
        intent.putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, address);
        intent.putExtra(DfuBaseService.EXTRA_DEVICE_NAME, deviceName);
        intent.putExtra(DfuBaseService.EXTRA_KEEP_BOND, pairing);
        intent.putExtra(DfuBaseService.EXTRA_DFU_MODE, present);
        intent.putExtra(DfuBaseService.EXTRA_FILE_URI, uri);
        intent.putExtra(DfuBaseService.EXTRA_FILE_PATH, path);
        context.startService(intent);
        return new DfuCore(address);
    }
}
