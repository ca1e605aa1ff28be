/*
 * Runs a firmware update over Bluetooth LE GATT for a device that exposes either a pair of ISP
 * command characteristics or four command and data characteristics. isClientCompatible finds these
 * characteristics and performDfu picks the path. On the ISP path, inquire and entry commands
 * switch the device into ISP mode, then the service restarts against the scanned address. On the
 * other path, a WorkOnBoads writer uploads the images on a worker thread and posts messages
 * through a shared-thread DfuHandler, which writes 20-byte chunks, reports progress and relays RX
 * notifications. The calling thread waits on the inherited lock for the result, an error, a
 * disconnect or an abort, then sends a reset and waits for disconnection.
 */
package com.obvelio.fundo.dfu;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.obvelio.fundo.dfu.internal.exception.DeviceDisconnectedException;
import com.obvelio.fundo.dfu.internal.exception.DfuAbortedException;
import com.obvelio.fundo.dfu.internal.exception.DfuException;
import com.obvelio.fundo.dfu.internal.exception.InvalidResponseException;
import com.valbelia.bluetooth.le.scanner.ScanResult;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.StreamUtils;
import com.valbelia.bluetooth.utils.Utils;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

import firmware.FirmwareInputStream;
import ota.WorkOnBoads;
import scanner.IspScannerFactory;

class Platform7Result extends DfuProtocolBase {
	/**
	 * UUIDs of the command and data characteristics used by the upload path; isClientCompatible
	 * compares every discovered characteristic against these and the two ISP UUIDs below.
	 */
	private final static UUID CMD_TX_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
	private final static UUID DATA_TX_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
	private final static UUID CMD_RX_UUID = UUID.fromString("0000ff03-0000-1000-8000-00805f9b34fb");
	private final static UUID DATA_RX_UUID = UUID.fromString("0000ff04-0000-1000-8000-00805f9b34fb");
	/**
	 * The ISP pair is used only by enterDfuMode, and when both are found it takes precedence over
	 * the four upload characteristics.
	 */
	private final static UUID ISP_CMD_TX_UUID = UUID.fromString("6e40ff02-b5a3-f393-e0a9-e50e24dcca9e");
	private final static UUID ISP_CMD_RX_UUID = UUID.fromString("6e40ff03-b5a3-f393-e0a9-e50e24dcca9e");
	/**
	 * Fixed four-byte commands sent through writeOpCode; the first two go to ispCmdTx in
	 * enterDfuMode, the reset goes to cmdTx in resetTarget.
	 */
	private final static byte[] INQUIRE_ISP_COMMAND = new byte[] {0x63, 0x00, 0x00, 0x00};
	private final static byte[] ENTRY_ISP_COMMAND = new byte[] {0x64, 0x00, 0x00, 0x00};
	private final static byte[] RESET_TARGET_COMMAND = new byte[] {0x00, 0x00, 0x00, 0x00};

	/**
	 * One callback instance serves every getGattCallback call, so the GATT events it handles
	 * update the same inherited flags that writeChunk and runFirmwareUpdate wait on.
	 */
	private final GattCallback callback = new GattCallback();
	@Override
	public ProtocolCallback getGattCallback() {
		return callback;
	}
	protected class GattCallback extends ProtocolCallback {
		@Override
		public void release() {
			super.release();
			if(Platform7Result.this.writer!=null) {
				Platform7Result.this.writer.stopBluetoothOTA();
			}
		}

		@Override
		public void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
			// A successful write sets requestCompleted and wakes the thread blocked in writeChunk.
			if (status == BluetoothGatt.GATT_SUCCESS) {
				logDebug("Data written to " + characteristic.getUuid() + ", value 0x" + characteristicToHex(characteristic));
				dfuService.sendLogBroadcast(1, "Data written to " + characteristic.getUuid() + ", value 0x" + characteristicToHex(characteristic));
				requestCompleted = true;
				notifyLock();

			}
			else {
				// While resetRequestSent is true a failed write still counts as completed, so the
				// reset does not raise an error; otherwise the GATT status is stored in errorState
				// with bit 0x4000 set, which makes writeChunk throw a DfuException.
				if (resetRequestSent)
					requestCompleted = true;
				else {
					logWarning("Characteristic write error: " + status);
					dfuService.sendLogBroadcast(1, "Characteristic write error: " + status);
					errorState = 0x4000 | status;
				}
				// The lock is notified in both branches so the waiter re-checks its condition
				// instead of blocking on a failed write.
				notifyLock();


			}
		}

		@Override
		public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
			final UUID uuid = characteristic.getUuid();
			final byte[] data = characteristic.getValue();
			logDebug("Notification received from " + characteristic.getUuid() + ", value 0x" + characteristicToHex(characteristic));
			dfuService.sendLogBroadcast(1, "Notification received from " + characteristic.getUuid() + ", value 0x" + characteristicToHex(characteristic));

			// Notifications from the data and command RX characteristics are posted to the handler
			// thread with arg1 set to 2 or 1, and onNotificationData passes that tag to the
			// writer; empty or null values are dropped. Any other characteristic, such as the ISP
			// RX, is kept in receivedData and waiters on the lock are woken.
			if (uuid.equals(DATA_RX_UUID)) {
				if(handler!=null && data!=null && data.length>0)handler.obtainMessage(MSG_HAD_NOTIFY, MSG_NOTIFY_DATA_SIZE, 0, data).sendToTarget();
			}
			else if(uuid.equals(CMD_RX_UUID)) {
				if(handler!=null && data!=null && data.length>0)handler.obtainMessage(MSG_HAD_NOTIFY, MSG_NOTIFY_CMD_SIZE, 0, data).sendToTarget();
			}
			else {
				receivedData = data;
				notifyLock();


			}
		}
	}

	/**
	 * MSG_HAD_NOTIFY is the what code of relayed notifications; the two tags ride in arg1 to tell
	 * the writer which RX characteristic the bytes came from.
	 */
	private final static int MSG_HAD_NOTIFY = 0x0001;
	private final static int MSG_NOTIFY_CMD_SIZE = 0x0001;
	private final static int MSG_NOTIFY_DATA_SIZE = 0x0002;


	/**
	 * arg1 codes of messages the writer posts; for any what other than MSG_HAD_NOTIFY,
	 * handleMessage dispatches on these, with the size or progress value in arg2 and bytes or a
	 * Float in obj.
	 */
	private final static int MSG_ENCRYPT_KEY_FAIL = 1001;
	private final static int MSG_MAX_PROGRESS = 1002;
	private final static int MSG_PROGRESS = 1003;
	private final static int MSG_SEND_DATA = 1004;
	private final static int MSG_SEND_CMD = 1000;
	private final static int MSG_SPEED = 1008;


	/**
	 * Processes writer messages on one HandlerThread shared by every instance. The owner is held
	 * weakly, so a message handled after the protocol object is collected, or while its dfuService
	 * is null, is simply ignored.
	 */
	private static class DfuHandler extends Handler {
		private WeakReference owner;
		private static HandlerThread handlerThread;

		/**
		 * The thread is created once under the class lock and nothing here quits it, so later
		 * handlers reuse the same looper and messages from all instances run one at a time.
		 */
		private static Looper createLooper() {
			synchronized (DfuHandler.class) {
				if (handlerThread == null) {
					Log.v("OnMicroDfuImpl", "Creating new handler thread");
					handlerThread = new HandlerThread("OnMicroDfuImpl.HandlerOther");
					handlerThread.start();
				}
			}
			return handlerThread.getLooper();
		}

		public DfuHandler(Platform7Result owner) {
			super(createLooper());
			this.owner = new WeakReference<>(owner);
		}

		@Override
		public void handleMessage(Message msg) {

			Platform7Result worker = (Platform7Result) this.owner.get();
			if(worker== null || worker.dfuService==null) return;

			// Notification bytes go back to the writer; every other message is a request from the
			// writer handled by the switch below.
			if(msg.what==MSG_HAD_NOTIFY)worker.onNotificationData(msg.arg1 , (byte[])msg.obj);
			else {
				// Messages with what 1005 carry an Integer whose value is not used
				if(msg.what==1005) ((Integer) msg.obj).intValue();

				// arg1 values not listed here are ignored. Command and data writes run on this
				// handler thread, so chunk writes never overlap each other.
				switch (msg.arg1) {
					case MSG_SEND_CMD:
						worker.sendCommand((byte[]) msg.obj, msg.arg2);
						break;
					case MSG_ENCRYPT_KEY_FAIL:
						worker.onEncryptKeyFailed();
						break;
					case MSG_MAX_PROGRESS:
						worker.onMaxProgress(msg.arg2);
						break;
					case MSG_PROGRESS:
						worker.onProgress(msg.arg2);
						break;
					case MSG_SEND_DATA:
						worker.sendData((byte[]) msg.obj, msg.arg2);
						break;
					case MSG_SPEED:
						worker.logSpeed(((Float) msg.obj).floatValue());
						break;
				}
			}
		}
	}

	/**
	 * handler and writer are created on the first runFirmwareUpdate and reused afterwards;
	 * maxProgress and progress are in the writer's own units, not bytes.
	 */
	private DfuHandler handler;
	private WorkOnBoads writer;
	private int maxProgress;
	private int progress;
	/**
	 * Failure recorded from the handler thread (chunk writes, key exchange) or from the result
	 * mapping in runFirmwareUpdate; it is thrown only after the reset and disconnect.
	 */
	private Throwable error;
	/**
	 * Byte size of each upload part in upload order, filled by initialize and read by onProgress
	 * when a part finishes.
	 */
	private List progressSizes;

	private void logSpeed(float speed) {
		logInfo("DFU speed: " + speed + "kB/s");
		dfuService.sendLogBroadcast(1, "DFU speed: " + speed + "kB/s");
	}

	private void onNotificationData(int type, byte[] data) {
		// type is the arg1 tag set in onCharacteristicChanged, 1 for command RX and 2 for data RX.
		if(writer!=null)writer.onNotification(data, type);
	}

	/**
	 * Called on the handler thread for MSG_SEND_CMD; only the first size bytes of value are logged
	 * and written, to cmdTx.
	 */
	private void sendCommand(final byte[] value, final int size) {


		logVerbose("Sending command, size= " + size + ", value 0x" + toHexRange(value, 0, size));
		dfuService.sendLogBroadcast(1, "Sending command, size= " + size + ", value 0x" + toHexRange(value, 0, size));
		writeChunks(cmdTx, value, size);
	}

	/**
	 * Writes the first size bytes as consecutive pieces of at most 20 bytes; for size 45 it writes
	 * 20 bytes at offset 0, 20 at 20 and 5 at 40. The first exception ends the loop and is stored
	 * in error instead of being thrown, because this runs on the handler thread; the writer is
	 * then told to stop.
	 */
	private void writeChunks(BluetoothGattCharacteristic ch, byte[] value, int size) {
		try {
			for(int offset= 0, len = size; offset<len; ) {
				int writeSize = Math.min(len - offset, 20);
				writeChunk(ch, value, offset, writeSize);
				offset += writeSize;
			}
		}
		catch(DfuAbortedException e) {
			error = e;
		}
		catch(DfuException e) {
			error = e;
		}
		catch(DeviceDisconnectedException e) {
			error = e;
		}

		if(error!= null) {
			this.writer.stopBluetoothOTA();
		}
	}

	/**
	 * Writes one piece and blocks until onCharacteristicWrite reports it, the link drops or an
	 * error is set, and keeps blocking while paused. If aborted it throws DfuAbortedException
	 * without writing; with errorState set or the link down it throws afterwards; when only
	 * resetRequestSent stops the write it returns quietly.
	 */
	protected void writeChunk(BluetoothGattCharacteristic ch, byte[] value, int offset, int size)
			throws DeviceDisconnectedException, DfuException, DfuAbortedException {
		waitIfPaused();

		if (!aborted && errorState == 0 && !resetRequestSent) {
			// Per-write state is cleared before the write so that the callback's flags refer to
			// this piece only.
			receivedData = null;
			errorState = 0;
			requestCompleted = false;

			byte[] buffer = value;
			// A copy is made only for a sub-range; when the piece is the whole array it is written
			// as is.
			if(offset!=0 || value.length!=size) {
				buffer = new byte[size];
				System.arraycopy(value, offset, buffer, 0, size);
			}
			// Written without response, but completion still arrives through
			// onCharacteristicWrite, which releases the wait below.
			ch.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
			ch.setValue(buffer);
			logDebug("Writing to characteristic " + ch.getUuid() + ", value 0x" + toHex(buffer));
			dfuService.sendLogBroadcast(1, "Writing to characteristic " + ch.getUuid() + ", value 0x" + toHex(buffer));
			logDebug("gatt.writeCharacteristic(" + ch.getUuid() + ")");
			dfuService.sendLogBroadcast(1, "gatt.writeCharacteristic(" + ch.getUuid() + ")");
			gatt.writeCharacteristic(ch);

			try {
				synchronized (lock) {
					while ((!requestCompleted && connected && errorState == 0) || paused)
						lock.wait();
				}
			} catch (final InterruptedException e) {
				logException("Sleeping interrupted", e);
			}
		}
		else {
			logError("Upload terminated");
			dfuService.sendLogBroadcast(1, "Upload terminated");
			if (aborted)
				throw new DfuAbortedException();
		}

		if (errorState != 0)
			throw new DfuException("Unable to write 0x"+toHex(value), errorState);
		if (!connected)
			throw new DeviceDisconnectedException("Unable to write 0x"+toHex(value) + ": device disconnected");
	}

	/**
	 * Returns without sending when the link is already down or there is no cmdTx, as on the ISP
	 * path, so performDfu's finally block can call it again after runFirmwareUpdate has reset and
	 * disconnected.
	 */
	private void resetTarget() throws DeviceDisconnectedException, DfuException, DfuAbortedException {
		byte[] reset = RESET_TARGET_COMMAND;
		if(!connected || cmdTx==null)return;
		progressInfo.setProgress(-5);
		logInfo("Sending reset target command, value 0x" + toHex(reset));
		dfuService.sendLogBroadcast(1, "Sending reset target command, value 0x" + toHex(reset));
		writeOpCode(cmdTx, 1, reset, true);
		logInfo("Reset target command sent, value 0x" + toHex(reset));
		dfuService.sendLogBroadcast(1, "reset target command sent, value 0x" + toHex(reset));
		logInfo("Reset target command sent");
	}

	/**
	 * Starts counting a new part: the writer's total becomes maxProgress and the bytes shown for
	 * the part go back to zero.
	 */
	private void onMaxProgress(int value) {
		logInfo("DFU max progress: " + value);
		dfuService.sendLogBroadcast(1, "DFU max progress: " + value);

		maxProgress = value;
		progress = 0;
		progressInfo.setBytesSent(progress);
	}

	/**
	 * Converts writer units to bytes: with a 10000-byte part, maxProgress 200 and value 50, bytes
	 * sent is 10000*50/200 = 2500. When value reaches maxProgress, the last part wakes
	 * runFirmwareUpdate; otherwise the next part begins: with current part 1, progressSizes entry
	 * 1 (the second size) becomes part 2.
	 */
	private void onProgress(int value) {
		logInfo("DFU progress: " + value);
		dfuService.sendLogBroadcast(1, "DFU progress: " + value);

		progress = value;
		progressInfo.setBytesSent(progressInfo.getImageSizeInBytes()*progress/maxProgress);

		if(progress==maxProgress) {
			if(progressInfo.isLastPart()) {
				notifyLock();
			}
			else {
				progressInfo.setPart((Integer)progressSizes.get(progressInfo.getCurrentPart()), progressInfo.getCurrentPart()+1);
			}
		}
	}

	/**
	 * Only records the failure; runFirmwareUpdate's wait is not woken by it, and the error is used
	 * once that wait ends.
	 */
	private void onEncryptKeyFailed() {
		error = new DfuException("Exchange encrypt key failed", 7937);
	}

	/**
	 * Splits the firmware into its parts, starts a worker thread that feeds them to the writer,
	 * and waits on the lock for the outcome. It then maps any writer error code, sends the reset,
	 * waits for the device to disconnect and throws the stored error; on a clean result it also
	 * checks that progress reached maxProgress before completing.
	 */
	private void runFirmwareUpdate(Intent intent, BluetoothGatt gatt) throws Throwable {
		if(handler==null)handler = new DfuHandler(this);

		if(writer==null) {
			 writer = new WorkOnBoads(dfuService.getApplicationContext(), handler);
		}

		final FirmwareInputStream.UserData[] userDatas;
		final byte[] iclipseApp;
		final byte[] config;
		final byte[] patch;

		// A FirmwareInputStream supplies each part separately; any other stream is read whole and
		// fileType decides which single part it is.
		if(this.firmwareStream instanceof FirmwareInputStream) {
			FirmwareInputStream hex = (FirmwareInputStream)this.firmwareStream;

			userDatas = hex.getUserData();
			iclipseApp = hex.getApplication();
			config = hex.getConfiguration();
			patch = hex.getPatch();
		}
		else {
			final byte[] bin = StreamUtils.readAll(this.firmwareStream);
			userDatas = null;
			// The file type decides which image a plain binary is
			if((fileType & 0x10000) != 0) {
				iclipseApp = null;
				config = bin;
				patch = null;
			}
			else if((fileType & 0x20000) != 0) {
				iclipseApp = null;
				config = null;
				patch = bin;
			}
			else {
				iclipseApp = bin;
				config = null;
				patch = null;
			}
		}

		// Counters are cleared before the worker starts, because the wait condition compares
		// progress with maxProgress.
		maxProgress = 0;
		progress = 0;
		error = null;

		// A one-element array lets the anonymous thread publish its result; null means the worker
		// has not finished yet.
		final Integer[] results = new Integer[]{null};
		new Thread(new Runnable() {
			@Override
			public void run() {
				writer.setDebug(false);

				int ret = 0;
				// Parts are loaded in the order user data, application, configuration, patch, the
				// same order initialize used for progressSizes; the first negative return skips
				// every later part.
				if(userDatas!=null && userDatas.length>0) {
					for(FirmwareInputStream.UserData u : userDatas) {
						if(ret>=0) {
							ret = writer.writeUserData(u.data, String.valueOf(u.address));
							logInfo(String.format(Locale.ENGLISH, "WorkOnBoads.writeUserData to 0x%X return %d", u.address, ret));

						}
						else break;
					}
				}

				if(ret>=0 && iclipseApp!=null) {
					ret = writer.loadBinary(iclipseApp, 3);
					logInfo(String.format(Locale.ENGLISH, "WorkOnBoads.loadBinary for application return %d", ret));
				}

				if(ret>=0 && config!=null) {
					ret = writer.loadBinary(config, 4);
					logInfo(String.format(Locale.ENGLISH, "WorkOnBoads.loadBinary for configuration return %d", ret));
				}

				if(ret>=0 && patch!=null) {
					ret = writer.loadBinary(patch, 5);
					logInfo(String.format(Locale.ENGLISH, "WorkOnBoads.loadBinary for patch return %d", ret));

				}

				// The result is published before notifying so the waiting thread sees it when it
				// re-checks its condition.
				results[0] = ret;
				notifyLock();
			}
		}).start();


		try {
			synchronized (lock) {
				// Waits until the worker has a result that is nonzero or matched by progress ==
				// maxProgress, or until a disconnect, error or abort, and never exits while
				// paused. With result 0 and progress 150 of 200 it keeps waiting until onProgress
				// reaches 200 and notifies.
				while (!(((results[0]!=null && (results[0] != 0 || progress==maxProgress)) || (!connected || errorState!=0 || aborted)) && !paused))
					lock.wait();
			}
		} catch (final InterruptedException e) {
			logException("Sleeping interrupted", e);
		}

		// An abort stops the writer and throws at once, skipping the reset and the result mapping
		// below.
		if(aborted) {
			try { writer.stopBluetoothOTA(); } catch(Throwable e) {
				logError("Aborted, WorkOnBoads.stopBluetoothOTA(): "+Utils.getStackTraceString(e));
			}
			throw new DfuAbortedException();
		}

		if(!connected) throw new DeviceDisconnectedException("Unable to write firmware: device disconnected");
		if(errorState!=0) throw new DfuException("Unable to write write firmware", errorState);

		// Each writer code is mapped to a DfuException code; any other nonzero value, positive
		// values included, falls to default with 8191. The exception is stored, not thrown, so the
		// reset below still runs.
		if(results[0]!=null && results[0] != 0) {
			switch(results[0]) {
				case -1201:
					logWarning("OTA is not response!");
					dfuService.sendLogBroadcast(1, "OTA is not response!");
					error = new DfuException("OTA is not response", 7939);
					break;
				case -1202:
					logWarning("Send parameter error!");
					dfuService.sendLogBroadcast(1, "Send parameter error!");
					error = new DfuException("Send parameter error", 7938);
					break;
				case -1203:
					logWarning("Too large a file to send!");
					dfuService.sendLogBroadcast(1, "Too large a file to send!");
					error = new DfuException("Too large a file to send", 7940);
					break;

				case -1402:
					logWarning("Send load binary file error!");
					dfuService.sendLogBroadcast(1, "Send load binary file error!");
					error = new DfuException("Send load binary file error", 4098);
					break;

				case -1403:
					logWarning("Error sending upgrade package format!");
					dfuService.sendLogBroadcast(1, "Error sending upgrade package format!");
					error = new DfuException("Error sending upgrade package format", 7941);
					break;

				case -1404:
					logWarning("User Addr error!");
					dfuService.sendLogBroadcast(1, "User Addr error!");
					error = new DfuException("User Addr error", 7942);
					break;

				default:
					logWarning("unknown error: "+results[0]);
					dfuService.sendLogBroadcast(1, "unknown error: "+results[0]);
					error = new DfuException("unknown error: "+results[0], 8191);
					break;
			}
		}
		else if(results[0]!=null) {
			logInfo("OTA has been successful!");
			dfuService.sendLogBroadcast(1, "OTA has been successful!");

			error = null;
		}

		// The reset is sent before the stored error is thrown, so the device is reset after a
		// failed upload too.
		resetTarget();
		dfuService.waitUntilDisconnected();
		dfuService.sendLogBroadcast(5, "Disconnected by the remote device");

		if(error!=null)	throw error;

		// Even with no error, fewer progress units than maxProgress ends the update with code 4104
		// instead of completing it.
		if (maxProgress != progress) {
			throw new DfuException("Unable to write write firmware", 4104);
		}

		completeDfu(intent, false);
	}

	/**
	 * The device cache is refreshed with force unless the keep-bond extra is true or forceRefresh
	 * is set; the GATT is closed before the final progress state is set.
	 */
	private void completeDfu(Intent intent, boolean forceRefresh) {
		final boolean keepBond = intent.getBooleanExtra("com.obvelio.fundo.dfu.extra.EXTRA_KEEP_BOND", false);
		dfuService.refreshDeviceCache(gatt, forceRefresh || !keepBond);
		dfuService.close(gatt);
		progressInfo.setProgress(-6);
	}

	@Override
	public void performDfu(Intent intent) {

		final BluetoothGatt gatt = this.gatt;
		try {
			progressInfo.setProgress(-2);

			if(ispCmdRx != null) {
				enableCccd(ispCmdRx, 1);
				logVerbose("ISP_CMD RX Characteristic " + ispCmdRx.getUuid() + " Notifications enabled");
				dfuService.sendLogBroadcast(1, "ISP_CMD RX Characteristic " + ispCmdRx.getUuid() + " Notifications enabled");
			}
			if(cmdRx!=null) {
				enableCccd(cmdRx, 1);
				logVerbose("CMD RX Characteristic " + cmdRx.getUuid() + " Notifications enabled");
				dfuService.sendLogBroadcast(1, "CMD RX Characteristic " + cmdRx.getUuid() + " Notifications enabled");
			}

			if(dataRx!=null) {
				enableCccd(dataRx, 1);
				logVerbose("DATA RX Characteristic " + dataRx.getUuid() + " Indications enabled");
				dfuService.sendLogBroadcast(1, "DATA RX Characteristic " + dataRx.getUuid() + " Indications enabled");
			}

			if(ispCmdTx!=null && ispCmdRx!=null) {
				enterDfuMode(intent, gatt);
			}
			else if(cmdTx!=null && cmdRx!=null && dataTx!=null && dataRx!=null) {

				runFirmwareUpdate(intent, gatt);

			}
		} catch (final InvalidResponseException e) {
			logWarning(e.getMessage());
			dfuService.sendLogBroadcast(1, e.getMessage());
			dfuService.terminateConnection(gatt, 4104);
		} catch (final DfuException e) {
			// sneakyThrow lets the checked DFU exceptions leave a method that declares none,
			// keeping their type for the caller.
			throw sneakyThrow(e);
		} catch (final DeviceDisconnectedException e) {
			throw sneakyThrow(e);
		} catch (final DfuAbortedException e) {
			throw sneakyThrow(e);
		} catch (final Exception e) {
			// Exceptions of other types are wrapped with code 4105; other throwables, such as
			// errors or the rethrown stored error, get 8191.
			throw sneakyThrow(new DfuException(e.getMessage(), 4105));
		} catch (final Throwable e) {
			throw sneakyThrow(new DfuException(e.getMessage(), 8191));
		}
		finally {

			try {

				resetTarget();

			}
			catch(DfuAbortedException e) {
				logError("Send reset target command: " + Utils.getStackTraceString(e));
			}
			catch(Throwable e) {
				logException("Send reset target command: " + e, e);
				dfuService.sendLogBroadcast(15, "Send reset target command: " + e);
			}
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to an erased type variable is not checked at run time, so any throwable passes
		// through unchanged; the RuntimeException return type only lets callers write throw
		// sneakyThrow(e).
		throw (T) thrown;
	}

	Platform7Result(final Intent intent, final DfuBaseService service) {
		super(intent, service);
		// Part sizes are collected later, in initialize.
		progressSizes = new ArrayList();
	}

	@Override
	public boolean isClientCompatible(Intent intent, BluetoothGatt gatt) {
		List<BluetoothGattService> services = gatt.getServices();
		if(services != null && !services.isEmpty()) {
			for(BluetoothGattService service : services) {
				List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
				if(characteristics != null && !characteristics.isEmpty()) {
					for (BluetoothGattCharacteristic ch : characteristics) {
						UUID uuid = ch.getUuid();
						if(uuid.equals(DATA_TX_UUID)) {
							logVerbose("found OTA Data TX Characteristic: " + uuid);
							dfuService.sendLogBroadcast(1, "found OTA Data TX Characteristic: " + uuid);
							dataTx = ch;
						}
						else if(uuid.equals(DATA_RX_UUID)) {
							logVerbose("found OTA Data RX Characteristic: " + uuid);
							dfuService.sendLogBroadcast(1, "found OTA Data RX Characteristic: " + uuid);
							dataRx = ch;
						}
						else if(uuid.equals(CMD_TX_UUID)) {
							logVerbose("found OTA CMD TX Characteristic: " + uuid);
							dfuService.sendLogBroadcast(1, "found OTA CMD TX Characteristic: " + uuid);
							cmdTx = ch;
						}
						else if(uuid.equals(CMD_RX_UUID)) {
							logVerbose("found OTA CMD RX Characteristic: " + uuid);
							dfuService.sendLogBroadcast(1, "found OTA CMD RX Characteristic: " + uuid);
							cmdRx = ch;
						}
						else if(uuid.equals(ISP_CMD_TX_UUID)) {
							logVerbose("found OTA ISP_CMD TX Characteristic: " + uuid);
							dfuService.sendLogBroadcast(1, "found OTA ISP_CMD TX Characteristic: " + uuid);
							ispCmdTx = ch;
						}
						else if(uuid.equals(ISP_CMD_RX_UUID)) {
							logVerbose("found OTA ISP_CMD RX Characteristic: " + uuid);
							dfuService.sendLogBroadcast(1, "found OTA ISP_CMD RX Characteristic: " + uuid);
							ispCmdRx = ch;
						}
					}
				}
			}
		}
		// && binds tighter than ||, so this is true for the full ISP pair or for all four upload
		// characteristics.
		return ispCmdTx!=null && ispCmdRx!=null || cmdTx!=null && cmdRx!=null && dataTx!=null && dataRx!=null;
	}

	private BluetoothGattCharacteristic dataTx = null;
	private BluetoothGattCharacteristic dataRx = null;
	private BluetoothGattCharacteristic cmdTx = null;
	private BluetoothGattCharacteristic cmdRx = null;

	private BluetoothGattCharacteristic ispCmdTx = null;
	private BluetoothGattCharacteristic ispCmdRx = null;


	/**
	 * Called on the handler thread for MSG_SEND_DATA; the first size bytes of value are written to
	 * dataTx in 20-byte pieces.
	 */
	private void sendData(final byte[] value, final int size) {

		logVerbose("Sending data, size= " + size + ", value 0x" + toHexRange(value, 0, size));
		dfuService.sendLogBroadcast(1, "Sending data, size= " + size + ", value 0x" + toHexRange(value, 0, size));
		writeChunks(dataTx, value, size);
	}

	/**
	 * Asks the device for its ISP address, sends the entry command, waits for the link to drop and
	 * restarts the service so that it scans for and connects to the ISP device. The attempt count
	 * rides in the intent; once three restarts have happened it fails with code 7936 instead of
	 * looping.
	 */
	private void enterDfuMode(Intent intent, BluetoothGatt gatt) throws DeviceDisconnectedException, DfuException, InvalidResponseException, DfuAbortedException {
		int ennterDfuModeAttempt = intent.getIntExtra("com.obvelio.fundo.dfu.EXTRA_ENABLE_DFU_MODE_ATTEMPT", 0);
		if(ennterDfuModeAttempt >= 3) {
			logError("Enter DFU mode failure");
			dfuService.sendLogBroadcast(15, "Enter DFU mode failure");
			throw new DfuException("Unable enter DFU mode", 7936);
		}

		final String appDeviceAddress = gatt.getDevice().getAddress();

		// Each counter allows one retry: the first timeout takes it from 1 to 0 and continues, the
		// second takes it to -1 and throws.
		int sendAttempt = 1;
		int waitAttempt = 1;
		String addr;
		for(;;) {
			byte[] inquire = INQUIRE_ISP_COMMAND;
			logInfo("Sending inquire ISP address command, value 0x" + toHex(inquire));
			dfuService.sendLogBroadcast(1, "Sending inquire ISP address command, value 0x" + toHex(inquire));

			final long inquireSendDisableBy = SystemClock.elapsedRealtime() + 1500;
			try {
				// The command must be written within 1500 ms; the timeout is measured from the
				// elapsed-realtime clock, which keeps running across deep sleep.
				writeOpCodeUntil(ispCmdTx, 1, inquire, false, inquireSendDisableBy);
			} catch (final TimeoutException e) {
				if (--sendAttempt < 0) {
					logError("Sending inquire ISP address response timeout");
					dfuService.sendLogBroadcast(15, "Sending inquire ISP address response timeout");
					throw new DfuException("Sending ISP address timeout", 7939);
				}
				// No resend: the response is awaited as if the command had been sent
				logInfo("Sending inquire ISP address response timeout, retry");
				dfuService.sendLogBroadcast(1, "Sending inquire ISP address response timeout, retry");
			}

			logInfo("inquire ISP address command sent, value 0x" + toHex(inquire));
			dfuService.sendLogBroadcast(1, "inquire ISP address command sent, value 0x" + toHex(inquire));

			final long inquireResponseDisableBy = SystemClock.elapsedRealtime() + 1500;
			byte[] response;
			try {
				// Waits up to 1500 ms for the ISP RX notification; on a timeout the loop starts
				// again and resends the inquire command.
				response = readNotificationResponse(inquireResponseDisableBy);
			} catch (final TimeoutException e) {
				if (--waitAttempt < 0) {
					logError("Waiting inquire ISP address response timeout");
					dfuService.sendLogBroadcast(15, "Waiting inquire ISP address response timeout");
					throw new DfuException("inquire ISP address timeout", 7939);
				}
				logInfo("Waiting inquire ISP address response timeout, retry");
				dfuService.sendLogBroadcast(1, "Waiting inquire ISP address response timeout, retry");
				continue;
			}

			// At least six bytes are needed for the address; shorter replies end the ISP entry
			// with an InvalidResponseException, which performDfu handles.
			if (response.length < 6)
				throw new InvalidResponseException("Invalid response received", response, inquire);

			// Longer responses carry one leading byte before the address
			int offset = response.length > 6 ? 1 : 0;
			// The six address bytes are printed in reverse order: for a seven-byte reply the
			// offset is 1, so byte 6 comes first and byte 1 last, each as two hex digits.
			addr = String.format(Locale.US, "%02X:%02X:%02X:%02X:%02X:%02X", response[offset+5], response[offset+4], response[offset+3], response[offset+2], response[offset+1], response[offset]);

			logInfo("Got ISP address = " + addr);
			dfuService.sendLogBroadcast(1, "Got ISP address = " + addr);

			progressInfo.setDeviceAddress(addr);

			progressInfo.setProgress(-8);
			progressInfo.setProgress(-3);

			byte[] command = ENTRY_ISP_COMMAND;
			logInfo("Sending ENTRY ISP command, value 0x" + toHex(command));
			dfuService.sendLogBroadcast(1, "Sending ENTRY ISP command, value 0x" + toHex(command));

			// The entry command goes through writeOpCode with its final argument true, like the
			// reset command.
			writeOpCode(ispCmdTx, 1, command, true);

			logInfo("ENTRY ISP command sent, value 0x" + toHex(command));
			dfuService.sendLogBroadcast(1, "ENTRY ISP command sent, value 0x" + toHex(command));

			logInfo("DFU ISP mode entered");

			break;
		}

		// Gives the device 1500 ms to drop the link; when waitForDisconnectUntil returns true the
		// link is closed from this side and the method waits for the disconnect.
		final long timeout = 1500;
		logInfo("Wait disconnect or " + timeout + "ms...");
		dfuService.sendLogBroadcast(5, "Wait disconnect or " + timeout + "ms...");
		final boolean timedOut = dfuService.waitForDisconnectUntil(SystemClock.elapsedRealtime() + timeout);
		if (timedOut) {
			logInfo("Wait disconnect timeout (" + timeout + "ms), disconnecting the remote device...");
			dfuService.sendLogBroadcast(5, "Wait disconnect timeout, disconnecting the remote device...");
			gatt.disconnect();
			dfuService.waitUntilDisconnected();
			logInfo("Disconnected by the remote device");
			dfuService.sendLogBroadcast(1, "Disconnected by the remote device");
		}

		dfuService.close(gatt);

		// The incremented attempt count and both addresses go into the intent so the restarted
		// service can continue; a fresh Intent filled from it also takes its component and
		// package.
		intent.putExtra("com.obvelio.fundo.dfu.EXTRA_ENABLE_DFU_MODE_ATTEMPT", ++ennterDfuModeAttempt);
		intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_APP_DEVICE_ADDRESS", appDeviceAddress);
		intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_ISP_DEVICE_ADDRESS", addr);
		logInfo("Restarting service that will upload application");
		dfuService.sendLogBroadcast(1, "Restarting service that will upload application");
		Intent intent2 = new Intent();
		intent2.fillIn(intent, Intent.FILL_IN_COMPONENT | Intent.FILL_IN_PACKAGE);
		scanAndStart(intent2, appDeviceAddress, addr, true);
	}

	/**
	 * After an optional delay, scans up to scanTimeout ms (8000 by default) for the ISP device
	 * using both addresses. A found device overrides EXTRA_DEVICE_ADDRESS; if none is found, the
	 * service is started with the intent's extras as they are.
	 */
	private void scanAndStart(Intent intent, String appAddr, String addr, boolean doScan) {
		long delay = intent.getLongExtra("com.obvelio.fundo.dfu.extra.EXTRA_SCAN_DELAY", 0);
		long scanTimeout = intent.getLongExtra("com.obvelio.fundo.dfu.extra.EXTRA_SCAN_TIMEOUT", 8000 );
		String result = null;
		if(doScan) {
			logDebug("Scanning for the DFU ISP mode device... (delay + "+delay+"ms, timeout "+scanTimeout+" ms)");
			dfuService.sendLogBroadcast(1, "Scanning for the DFU ISP mode device... (delay "+delay+" ms, timeout "+scanTimeout+" ms)");
			if (delay > 0)
				dfuService.waitFor(delay);
			logInfo("Scanning for the DFU ISP mode device...");
			dfuService.sendLogBroadcast(1, "Scanning for the DFU ISP mode device...");
			ScanResult scan = IspScannerFactory.getScanner(appAddr, addr).search(dfuService.getBluetoothAdapter(), scanTimeout);

			result = scan !=null? scan.getDevice().getAddress(): null;
			logInfo("Scanning for the DFU ISP mode device finished with: "+result);
			dfuService.sendLogBroadcast(1, "Scanning for the DFU ISP mode device finished with: "+result);
			if (result != null) {
				logInfo("DFU ISP mode device found with address "+result);
				dfuService.sendLogBroadcast(1, "DFU ISP mode device found with address "+result);

			} else {
				logInfo("DFU ISP mode device not found. Trying directly "+addr+" ...");
				dfuService.sendLogBroadcast(1, "DFU ISP mode device not found. Trying directly "+addr+" ...");
			}
		}
		if(result !=null) intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_DEVICE_ADDRESS", result);
		dfuService.startService(intent);
	}

	@Override
	public boolean
	initialize(Intent intent, BluetoothGatt gatt, int fileTypeTmp, InputStream firmwareStream, InputStream initPacketStream)
			throws DeviceDisconnectedException, DfuException,  DfuAbortedException {
		// After a successful base initialize, records one size per part in the order
		// runFirmwareUpdate uploads them, and starts progress at part 1 of progressCount with the
		// first size. A plain stream counts as one part sized by the image size.
		boolean ret = super.initialize(intent, gatt, fileTypeTmp, firmwareStream, initPacketStream);

		if(ret) {
			int progressCount = 0;
			if(firmwareStream instanceof FirmwareInputStream){
				FirmwareInputStream hex = (FirmwareInputStream)firmwareStream;

				FirmwareInputStream.UserData[] userDatas = hex.getUserData();
				byte[] iclipseApp = hex.getApplication();
				byte[] config = hex.getConfiguration();
				byte[] patch = hex.getPatch();

				if(userDatas!=null) {
					for(FirmwareInputStream.UserData u : userDatas) {
						progressSizes.add(u.data.length);
						progressCount++;
					}
				}
				if(iclipseApp!=null) {
					progressSizes.add(iclipseApp.length);
					progressCount++;
				}
				if(config!=null) {
					progressSizes.add(config.length);
					progressCount++;
				}
				if(patch!=null) {
					progressSizes.add(patch.length);
					progressCount++;
				}
			}
			else {
				progressSizes.add(progressInfo.getImageSizeInBytes());
				progressCount++;
			}
			progressInfo.init((Integer)progressSizes.get(0), 1, progressCount);

		}
		return ret;
	}
}
