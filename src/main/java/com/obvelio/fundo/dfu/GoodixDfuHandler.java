/*
 * Runs a two-phase firmware update for devices that expose either an OTA service or a fast DFU
 * service. isClientCompatible inspects the GATT services, records the notify characteristic and
 * decides whether the device is already in DFU mode. performDfu then either sends an enter-DFU
 * command and restarts the service against the device's DFU-mode address, or hands the firmware to
 * a library transfer and blocks until that transfer ends. Library callbacks for progress,
 * completion, errors and logging arrive through the listener interfaces implemented here; they set
 * dfuComplete or dfuError and wake the thread waiting on the shared lock. The enter-DFU attempt
 * count travels in the intent, so restarts stop once three attempts are recorded.
 */
package com.obvelio.fundo.dfu;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.SystemClock;

import com.obvelio.fundo.BleUuids;
import com.obvelio.fundo.dfu.DfuLibrary.DfuLifecycleListener;
import com.obvelio.fundo.dfu.DfuLibrary.DfuProgressListener;
import com.obvelio.fundo.dfu.DfuLibrary.EasyDfuTransfer;
import com.obvelio.fundo.dfu.DfuLibrary.FastDfuTransfer;
import com.obvelio.fundo.dfu.DfuScanning.DeviceScanner;
import address.KctDeviceAddrCodec;
import huntersun.HuntersunCharacteristics;
import com.obvelio.fundo.dfu.Logging.LibraryLogCallback;
import ota.OtaCharacteristics;
import com.obvelio.fundo.dfu.internal.exception.DeviceDisconnectedException;
import com.obvelio.fundo.dfu.internal.exception.DfuAbortedException;
import com.obvelio.fundo.dfu.internal.exception.DfuException;
import com.valbelia.bluetooth.le.scanner.ScanResult;
import com.valbelia.bluetooth.utils.Utils;

/*package*/ class GoodixDfuHandler extends DfuProtocolBase implements LibraryLogCallback, DfuLifecycleListener, DfuProgressListener {

    /**
     * Payload written to the notify characteristic to request the switch into DFU mode. It is sent
     * once, and sent again if the device has not disconnected within 1500 ms.
     */
    private static final byte[] ENTER_DFU_COMMAND = new byte[] {'D', 'O', 'O', 'G'};

    /**
     * A single callback instance is handed to the base class through getGattCallback, so GATT
     * events reach the notify and write handling below.
     */
    private final DfuGattCallback gattCallback = new DfuGattCallback();
    /**
     * Set only when the OTA service exposes the notify characteristic, and used as the target of
     * the enter-DFU writes. A null value here makes the device count as already in DFU mode.
     */
    private BluetoothGattCharacteristic dfuCharacteristic;

    /**
     * Decided in isClientCompatible and read by performDfu to choose between transferring the
     * application and switching the device into DFU mode.
     */
    private boolean inDfuMode;

    GoodixDfuHandler(final Intent intent, final DfuBaseService service) {
        super(intent, service);
    }

    @Override
    public ProtocolCallback getGattCallback() {
        return gattCallback;
    }

    @Override
    public boolean isClientCompatible(final Intent intent, final BluetoothGatt gatt) {
        // Cleared first so that a value left from an earlier check cannot make the device look
        // like it is in application mode.
        dfuCharacteristic = null;

        // The device must expose either the OTA service with its write and read characteristics,
        // or the fast DFU service with RX and TX; otherwise it is not compatible.
        final BluetoothGattService GoodixService = gatt.getService(OtaCharacteristics.SERVICE_UUID);
        if (GoodixService != null) {
            BluetoothGattCharacteristic characteristic = GoodixService.getCharacteristic(OtaCharacteristics.WRITE_CHARACTERISTIC_UUID);
            if (characteristic == null)
                return false;

            characteristic = GoodixService.getCharacteristic(OtaCharacteristics.READ_CHARACTERISTIC_UUID);
            if (characteristic == null)
                return false;

            characteristic = GoodixService.getCharacteristic(OtaCharacteristics.NOTIFY_CHARACTERISTIC_UUID);
            // A missing notify characteristic is not a failure here. It leaves dfuCharacteristic
            // null, which makes inDfuMode true below.
            if (characteristic != null)
                dfuCharacteristic = characteristic;
        } else {
            // This branch never sets dfuCharacteristic, so a device matched only through the fast
            // DFU service is always treated as already in DFU mode.
            final BluetoothGattService s = gatt.getService(HuntersunCharacteristics.FAST_DFU_SERVICE);
            if (s == null) {
                return false;
            }
            BluetoothGattCharacteristic c = s.getCharacteristic(HuntersunCharacteristics.FAST_DFU_RX);
            if (c == null) {
                return false;
            }

            c = s.getCharacteristic(HuntersunCharacteristics.FAST_DFU_TX);
            if (c == null) {
                return false;
            }
        }

        // Without the application service or the notify characteristic the device is already in DFU mode
        inDfuMode = gatt.getService(DfuTransferBase.KCT_SERVICE_UUID) == null || dfuCharacteristic == null;
        return true;
    }

    @Override
    public void d(final String tag, final String message) {
        // Library log lines get a "lib:" prefix and go to this handler's log levels. Note that e()
        // maps to a warning, while w() further down maps to an error.
        logDebug("lib: " + tag + ": " + message);
    }

    @Override
    public void e(final String tag, final String message) {
        logWarn("lib: " + tag + ": " + message);
    }

    @Override
    public void i(final String tag, final String message) {
        logInfo("lib: " + tag + ": " + message);
    }

    @Override
    public void onDfuComplete() {
        logInfo("Goodix DFU onDfuComplete()");
        // Setting the flag and then calling notifyWaiters ends the wait loop in
        // transmitApplication.
        dfuComplete = true;
        notifyWaiters();
    }

    @Override
    public void e(final String tag, final String message, final Throwable e) {
        logException("lib: " + tag + ": " + message, e);
    }

    @Override
    public void onDfuErase(final int total) {
        logInfo("Goodix DFU onDfuErase(" + total + ")");
    }

    @Override
    public void onDfuError(final int code, final String message, final Error error) {
        logInfo("Goodix DFU onDfuError: " + code + " " + message + " error: " + Utils.describe(error));
        // Storing the error ends the wait loop in transmitApplication, which rethrows it as a
        // DfuException with code 0x1fff.
        dfuError = error;
        notifyWaiters();
    }

    /**
     * Both fields are reset at the start of transmitApplication and written from library
     * callbacks. Its wait loop reads them while holding the shared lock.
     */
    private Throwable dfuError;
    private boolean dfuComplete;

    /**
     * Feeds GATT events for the OTA notify characteristic into the shared fields notifyValue,
     * writeDone and errorCode, which the base class waits on. Events for any other characteristic
     * are ignored.
     */
    protected class DfuGattCallback extends ProtocolCallback {

        @Override
        public void reset() {
            super.reset();
        }

        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            if (OtaCharacteristics.NOTIFY_CHARACTERISTIC_UUID.equals(characteristic.getUuid())) {
                final byte[] value = characteristic.getValue();
                logVerbose("Notification received from " + characteristic.getUuid() + ", value 0x" + characteristicHex(characteristic));
                service.log(1, "Notification received from " + characteristic.getUuid() + ", value 0x" + characteristicHex(characteristic));
                // The raw value is stored before waiters are woken, so code waiting for a
                // notification can read it.
                notifyValue = value;
                notifyWaiters();
            }
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
            if (OtaCharacteristics.NOTIFY_CHARACTERISTIC_UUID.equals(characteristic.getUuid())) {
                // A successful write counts as done, and so does a failed write when withResponse
                // is set. Otherwise the status is kept with bit 0x4000 set; for example, status
                // 0x85 becomes errorCode 0x4085.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    logVerbose("Data written to " + characteristic.getUuid() + ", value 0x" + characteristicHex(characteristic));
                    service.log(1, "Data written to " + characteristic.getUuid() + ", value 0x" + characteristicHex(characteristic));
                    writeDone = true;
                } else if (withResponse) {
                    writeDone = true;
                } else {
                    logWarn("Characteristic write error: " + status);
                    service.log(1, "Characteristic write error: " + status);
                    errorCode = status | 0x4000;
                }
                // Waiters are woken on every outcome, so neither success nor failure leaves them
                // blocked.
                notifyWaiters();
            }
        }
    }

    private void enterDfuMode(Intent intent, BluetoothGatt gatt) throws DeviceDisconnectedException, DfuException, DfuAbortedException {
        // The attempt counter is carried in the intent. Once it reaches 3, the method throws with
        // code 7936 instead of trying again.
        int attempt = intent.getIntExtra("com.obvelio.fundo.dfu.EXTRA_ENABLE_DFU_MODE_ATTEMPT", 0);
        if (attempt >= 3) {
            logError("Enter DFU mode failure");
            service.log(15, "Enter DFU mode failure");
            throw new DfuException("Unable enter DFU mode", 7936);
        }

        progress.setState(-3);
        final byte[] command = ENTER_DFU_COMMAND;
        logInfo("Sending enter DFU mode command, value 0x" + toHex(command));
        service.log(1, "Sending enter DFU mode command, value 0x" + toHex(command));
        writeCommand(dfuCharacteristic, 1, command, true);

        logInfo("Enter DFU mode command sent, value 0x" + toHex(command));
        service.log(1, "Enter DFU mode command sent, value 0x" + toHex(command));
        logInfo("DFU mode entered");

        // 等待设备断开连接
        logInfo("Wait disconnect or " + 1500 + "ms...");
        service.log(5, "Wait disconnect or " + 1500 + "ms...");
        // A true result is treated as the 1500 ms timeout. In that case the command is resent, the
        // link is dropped from this side and the code waits for the disconnect.
        boolean timeout = service.waitUntil(SystemClock.elapsedRealtime() + 1500);
        if (timeout) {
            logInfo("Wait disconnect timeout (" + 1500 + "ms), disconnecting the remote device...");
            service.log(5, "Wait disconnect timeout, disconnecting the remote device...");

            // 重发一遍试试
            logInfo("Sending enter DFU mode command retry, value 0x" + toHex(command));
            service.log(1, "Sending enter DFU mode command retry, value 0x" + toHex(command));
            writeCommand(dfuCharacteristic, 1, command, true);

            logInfo("Enter DFU mode command retry sent, value 0x" + toHex(command));
            service.log(1, "Enter DFU mode command retry sent, value 0x" + toHex(command));

            gatt.disconnect();

            service.waitForDisconnect();
            logInfo("Disconnected by the remote device");
            service.log(1, "Disconnected by the remote device");
        }
        // The GATT is closed on both paths before the restart, so the next service run opens a
        // fresh connection.
        service.close(gatt);

        // The counter is incremented after the attempt so the restarted service sees it; for
        // example, a first run at 0 stores 1.
        intent.putExtra("com.obvelio.fundo.dfu.EXTRA_ENABLE_DFU_MODE_ATTEMPT", attempt + 1);

        // 重连设备到DFU模式
        // 进入升级模式时添加额外参数
        final String appDeviceAddress = gatt.getDevice().getAddress();
        // The codec derives the DFU-mode address from the application address. Both addresses are
        // stored in the intent and given to the scanner, so either one can match.
        final String dfuDeviceAddress = KctDeviceAddrCodec.toIspAddress(appDeviceAddress);
        intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_APP_DEVICE_ADDRESS", appDeviceAddress);
        intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_ISP_DEVICE_ADDRESS", dfuDeviceAddress);

        logInfo("Restarting service that will upload application");
        service.log(1, "Restarting service that will upload application");
        Intent restartIntent = new Intent();
        // fillIn copies the original extras and action into the empty intent. The two flags also
        // copy the component and package, so the restart targets the same service.
        restartIntent.fillIn(intent, Intent.FILL_IN_COMPONENT | Intent.FILL_IN_PACKAGE);
        scanForDfuDevice(restartIntent, appDeviceAddress, dfuDeviceAddress, true);
    }

    private void scanForDfuDevice(final Intent intent, final String appDeviceAddress, final String dfuDeviceAddress, final boolean sleep) {
        // 扫描DFU模式设备
        String deviceAddress = null;
        // When sleep is false, no scan runs and the service is restarted with the address already
        // in the intent.
        if (sleep) {
            final long delay = intent.getLongExtra("com.obvelio.fundo.dfu.extra.EXTRA_SCAN_DELAY", 0);
            // When the extras are absent, the delay defaults to 0 and the scan timeout to 8000 ms.
            final long timeout = intent.getLongExtra("com.obvelio.fundo.dfu.extra.EXTRA_SCAN_TIMEOUT", 8000L);
            logVerbose("Scanning for the DFU mode device... (delay + " + delay + "ms, timeout " + timeout + " ms)");
            service.log(1, "Scanning for the DFU mode device... (delay " + delay + " ms, timeout " + timeout + " ms)");

            if (delay > 0) {  // Sleep if needed
                service.delay(delay);
            }

            logInfo("Scanning for the DFU mode device...");
            service.log(1, "Scanning for the DFU mode device...");
            DeviceScanner scanner = DeviceScanner.forAddresses(appDeviceAddress, dfuDeviceAddress);
            ScanResult result = scanner.scan(service.getContext(), timeout);
            // A null scan result leaves the address null, so the intent keeps its existing device
            // address.
            String address = result != null ? result.getDevice().getAddress() : null;

            logInfo("Scanning for the DFU mode device finished with: " + address);
            service.log(1, "Scanning for the DFU mode device finished with: " + address);

            if (address != null) {
                logInfo("Scanner found device with address " + address);
                service.log(1, "Scanner found device with address " + address);
                // The same address only counts when it advertises as a DFU mode device
                if (address.equals(appDeviceAddress)) {
                    // A match on the application address is accepted only if the scan record has
                    // manufacturer data with id 1271 and lists either OTA service UUID. Otherwise
                    // the address is cleared and the intent is left unchanged.
                    if (result.getScanRecord() != null && result.getScanRecord().getManufacturerSpecificData(1271) != null &&
                            result.getScanRecord().getServiceUuids() != null &&
                            (result.getScanRecord().getServiceUuids().contains(BleUuids.OTA_SERVICE) ||
                                    result.getScanRecord().getServiceUuids().contains(BleUuids.OTA_SERVICE_ALT))
                    ) {

                    } else {
                        address = null;
                    }
                }
                if (address != null) {
                    deviceAddress = address;
                    // Progress is pointed at the address the restarted service will connect to.
                    progress.setAddress(deviceAddress);
                    progress.setState(-8);
                }
            } else {
                logInfo("DFU mode device not found. Trying directly connect to " + appDeviceAddress + " ...");
                service.log(1, "DFU mode device not found. Trying directly connect to " + appDeviceAddress + " ...");
            }
        }

        if (deviceAddress != null) {
            intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_DEVICE_ADDRESS", deviceAddress);
        }
        intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_DFU_ATTEMPT", 0);
        // The service is restarted in every case, whether or not the scan produced a new address.
        service.startService(intent);
    }

    private void handleBonding(Intent intent, boolean force) {
        final boolean keepBond = intent.getBooleanExtra("com.obvelio.fundo.dfu.extra.EXTRA_KEEP_BOND", false);
        // The second argument is true unless keep-bond is set and force is false.
        // transmitApplication passes false for force, so the result there depends only on the
        // keep-bond extra.
        service.setBonding(gatt, force || !keepBond);
        service.close(gatt);

        progress.setState(-6);
    }

    private void transmitApplication(Intent intent, BluetoothGatt gatt) throws DfuException, DfuAbortedException {
        progress.setState(-2);

        // Results from any earlier run are cleared before the library can call back, so a stale
        // flag cannot end the wait early.
        dfuComplete = false;
        dfuError = null;
        errorCode = 0;

        logInfo("Start transmit application...");
        service.log(1, "Start transmit application...");

        FastDfuTransfer fastDfu = null;
        EasyDfuTransfer easyDfu = null;
        try {
            // The fast transfer is chosen whenever the connected device exposes the fast DFU
            // service; otherwise the easy transfer is used. An exception from starting either one
            // is wrapped as DfuException code 0x1fff.
            if (gatt.getService(HuntersunCharacteristics.FAST_DFU_SERVICE) != null) {
                logInfo("Use FastDfu");
                fastDfu = new FastDfuTransfer();
                fastDfu.setListener(this);
                fastDfu.setLogger(this);
                fastDfu.start(service, gatt.getDevice(), firmware);
            } else {
                logInfo("Use EasyDfu2");
                easyDfu = new EasyDfuTransfer();
                easyDfu.setListener(this);
                easyDfu.setLogger(this);
                easyDfu.start(service, gatt.getDevice(), firmware);
            }
        } catch (Throwable e) {
            throw new DfuException(e.getMessage(), 0x1fff);
        }

        try {
            synchronized (lock) {
                // Wakes on notifyWaiters and loops until an error, completion or abort occurs.
                // While paused it keeps waiting, even if one of those is already set.
                while ((dfuError == null && !dfuComplete && !aborted) || paused)
                    lock.wait();
            }
        } catch (final InterruptedException e) {
            // An interrupt is only logged, and execution falls through to the checks below.
            logException("Sleeping interrupted", e);
        }

        // Abort is checked before error. An aborted run cancels whichever transfer was started and
        // throws DfuAbortedException, even if an error was also reported. Failures from cancel are
        // only logged.
        if (aborted) {
            try {
                if (fastDfu != null) {
                    fastDfu.cancel();
                }
                if (easyDfu != null) {
                    easyDfu.cancel();
                }
            } catch (Throwable e) {
                logError("Aborted, dfu.cancel(): " + Utils.describe(e));
            }
            throw new DfuAbortedException();
        }

        if (dfuError != null) {
            throw new DfuException(dfuError.getMessage(), 0x1fff);
        }

        logInfo("Wait transmit application finish");
        service.log(1, "Wait transmit application finish");

        logInfo("Wait device disconnect...");
        service.log(1, "Wait device disconnect...");
        // After the library reports completion, the device is expected to disconnect. Bonding is
        // then handled and the GATT closed.
        service.waitForDisconnect();
        logInfo("Device disconnected, DFU success");
        service.log(1, "Device disconnected, DFU success");

        handleBonding(intent, false);
    }

    @Override
    public void performDfu(Intent intent) throws DeviceDisconnectedException, DfuException, DfuAbortedException {
        // Which branch runs depends on inDfuMode, set by the last isClientCompatible call.
        BluetoothGatt gatt = this.gatt;

        if (inDfuMode) {
            // 传输APP
            transmitApplication(intent, gatt);
        } else {
            // 建立通道并进入DFUOTA模式
            enterDfuMode(intent, gatt);
        }
    }

    @Override
    public void onDfuStart() {
        logInfo("Goodix DFU onDfuStart()");
        progress.setProgress(0);
    }

    @Override
    public void onDfuProgress(int progress) {
        logInfo("Goodix DFU onDfuProgress(" + progress + ")");
        // The library's percentage is scaled to the progress maximum. For example, a maximum of
        // 200 at 45 percent gives 200 * 45 / 100 = 90; multiplying before dividing keeps integer
        // precision.
        this.progress.setProgress(this.progress.getMax() * progress / 100);
    }

    @Override
    public void onDfuError(String message, Error error) {
        logInfo("Goodix DFU onDfuError: " + message + " error: " + Utils.describe(error));
        // Handled the same way as the onDfuError overload with a code: storing the error ends the
        // wait in transmitApplication.
        dfuError = error;
        notifyWaiters();
    }

    @Override
    public void v(String tag, String message) {
        logVerbose("lib: " + tag + ": " + message);
    }

    @Override
    public void w(String tag, String message) {
        // The library's warnings are logged at error level here.
        logError("lib: " + tag + ": " + message);
    }
}
