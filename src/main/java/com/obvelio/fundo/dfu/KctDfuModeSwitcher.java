/*
 * Switches a device into firmware-update mode and, on some platforms, hands over to a new run of
 * the service. performDfu only calls enterDfuMode, which enables notifications on the Rx
 * characteristic and sends a mark-DFU packet through sendPacket. On platforms -1 and 0 it then
 * waits for the link to drop, closes GATT and records the attempt count and the app and ISP
 * addresses in the intent. It waits out the rest of 3000 ms and then starts the DFU service again
 * with a copy of the intent. Platform 4 erases flash instead, and other platforms only send the
 * mark.
 */
package com.obvelio.fundo.dfu;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.SystemClock;

import address.KctDeviceAddrCodec;

import com.obvelio.fundo.dfu.internal.exception.DeviceDisconnectedException;
import com.obvelio.fundo.dfu.internal.exception.DfuAbortedException;
import com.obvelio.fundo.dfu.internal.exception.DfuException;
import com.valbelia.bluetooth.pkt.FunDo.FunDoEraseFlashPkt;
import com.valbelia.bluetooth.pkt.FunDo.FunDoMarkDfuPkt;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;

import java.util.concurrent.TimeoutException;

public class KctDfuModeSwitcher extends DfuTransferBase {
	KctDfuModeSwitcher(final Intent intent,final DfuBaseService service) {
		super(intent, service);
	}

	@Override
	public void performDfu(Intent intent) throws DeviceDisconnectedException, DfuException, DfuAbortedException {
		enterDfuMode(intent);
	}

	/**
	 * The reply key must be 17, otherwise UnsupportedOperationException is thrown. The result is
	 * false only when the reply value is non-empty and its first byte is 0.
	 */
	private boolean markDfuMode(boolean holdState) throws DeviceDisconnectedException, DfuException, DfuAbortedException, TimeoutException {
		try {
			logInfo("Mark DFU...");

			FunDoPkt pkt = FunDoMarkDfuPkt.builder()
					.key(16)
					.value(null)
					.build();
			FunDoPkt resPkt = sendPacket(pkt, holdState);
			if (resPkt.getKey() != 17) {
				throw new UnsupportedOperationException("unsupported KCT cmd: 0x01 0x10");
			}

			byte[] value = resPkt.getValue();
			boolean result = !(value.length > 0 && value[0] == 0);

			logInfo("Mark DFU done: " + result);
			return result;
		} catch (TimeoutException | UnsupportedOperationException e) {
			logInfo("Mark DFU: " + e.getMessage());
			throw e;
		}
	}

	/**
	 * Uses a 5000 ms reply timeout. It returns true on a timeout, an unsupported reply, a reply
	 * key other than 242, an empty value or a first byte of 0; it returns false only for key 242
	 * with a nonzero first byte.
	 */
	private boolean eraseFlash() throws DeviceDisconnectedException, DfuException, DfuAbortedException {
		try {
			logInfo("Erase flash...");

			FunDoPkt pkt = FunDoEraseFlashPkt.builder()
					.key(241)
					.timeout(Long.valueOf(5000))
					.build();
			boolean result = false;
			FunDoPkt resPkt = sendPacket(pkt, false);
			byte[] value;
			if (resPkt.getKey() != 242 || (value = resPkt.getValue()).length <= 0 || value[0] == 0) {
				result = true;
			}

			logInfo("Erase flash done: " + result);
			return result;
		} catch (TimeoutException | UnsupportedOperationException e) {
			logInfo("Erase flash: " + e.getMessage());
		}
		return true;
	}

	boolean enterDfuMode(Intent intent) throws DeviceDisconnectedException, DfuException, DfuAbortedException {
		BluetoothGatt gatt = this.gatt;
		final BluetoothDevice device = gatt.getDevice();
		final String appDeviceAddress = device.getAddress();
		int enableDfuModeAttempt = intent.getIntExtra("com.obvelio.fundo.dfu.EXTRA_ENABLE_DFU_MODE_ATTEMPT", 0);
		// Each restart stores the attempt count in the intent. Counts 0, 1 and 2 go ahead, so a
		// run that starts with 2 stores 3, and the next run stops here with code 7936.
		if ((hardwarePlatform==0 || hardwarePlatform==-1) && enableDfuModeAttempt >= 3) {
			logError("Enter DFU mode failure");
			service.sendLog(15, "Enter DFU mode failure");
			throw new DfuException("Unable enter DFU mode", 7936);
		}

		state.setState(-2);
		setNotification(commandRxCharacteristic, 1);
		logDebug("Command RX Characteristic "+ commandRxCharacteristic.getUuid()+" Notifications enabled");

		try {
			// On platforms -1 and 0, every chunk of the mark packet except the last is written
			// with the hold flag.
			if (hardwarePlatform==0 || hardwarePlatform==-1) {
				state.setState(-3);

				boolean holdState = true;
				markDfuMode(holdState);
			} else {
				boolean holdState = false;
				markDfuMode(holdState);
			}
		} catch (TimeoutException | UnsupportedOperationException e) {
			// A missing or unsupported reply does not stop the switch. Only platform -1 reports it
			// to the service, with code 4104, and the disconnect path below still runs.
			if (hardwarePlatform ==-1) {
				logWarning(e.getMessage());
				service.sendLog(1, e.getMessage());
				service.reportError(gatt, 4104);
			}
		}

		if (hardwarePlatform==0 || hardwarePlatform==-1) {
			logInfo("Disconnecting the remote device...");
			service.sendLog(5, "Disconnecting the remote device...");
			long startTime = SystemClock.elapsedRealtime();
			long disconnectTimeout = 3000L;
			// When waitForDisconnect returns true, it is logged as a timeout, and the link is
			// dropped and released from this side.
			if (service.waitForDisconnect(SystemClock.elapsedRealtime() + disconnectTimeout)) {
				logInfo("Wait device disconnect timeout (" + disconnectTimeout+"ms), force gatt.disconnect()");
				service.sendLog(5, "Wait device disconnect timeout (" + disconnectTimeout+"ms), force gatt.disconnect()");
				gatt.disconnect();
				service.releaseGatt();
			}

			logInfo("Disconnected by the remote device");
			service.sendLog(1, "Disconnected by the remote device");

			// Before the GATT object is closed, setBondState is told whether the cached service
			// list lacks the DFU characteristic.
			final BluetoothGattService dfuService = gatt.getService(DfuProtocolBase.SERVICE_UUID);
			final boolean hasDfuCharacteristic = dfuService != null && dfuService.getCharacteristic(DfuProtocolBase.CHARACTERISTIC_UUID) != null;
			service.setBondState(gatt, !hasDfuCharacteristic);
			service.closeGatt(gatt);

			intent.putExtra("com.obvelio.fundo.dfu.EXTRA_ENABLE_DFU_MODE_ATTEMPT", enableDfuModeAttempt + 1);
			intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_APP_DEVICE_ADDRESS", appDeviceAddress);
			intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_ISP_DEVICE_ADDRESS", KctDeviceAddrCodec.toIspAddress(appDeviceAddress));

			// For example, if the disconnect phase took 1200 ms, the code waits 1800 ms more; at
			// 3000 ms or more it does not wait at all.
			long executeTime = SystemClock.elapsedRealtime() - startTime;
			long realIntervalTime = 3000L;
			if (executeTime < realIntervalTime) {
				long waitTime = realIntervalTime-executeTime;
				logInfo("Waiting " + waitTime + "ms for device DFU mode ready...");
				service.sendLog(1, "Waiting " + waitTime + "ms for device DFU mode ready...");
				service.waitForDfuMode(waitTime);
			}

			logInfo("Starting service that will connect to the DFU bootloader");
			service.sendLog(1, "Starting service that will connect to the DFU bootloader");

			// intent2 starts empty, so fillIn copies the fields of intent, extras included, and
			// the flags let it copy the component and package as well.
			Intent intent2 = new Intent();
			int fillExtra = Intent.FILL_IN_COMPONENT | Intent.FILL_IN_PACKAGE;
			intent2.fillIn(intent, fillExtra);
			startDfuService(intent2,true);

			return true;
		} else if (hardwarePlatform ==4) {
			eraseFlash();
		}

		// Platforms other than -1 and 0 return false, and so does platform 4 after the erase.
		return false;
	}
}
