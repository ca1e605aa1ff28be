/*
 * Runs the command channel of a firmware-update session over one GATT service pair. It finds a
 * write characteristic and a notify characteristic, sends FunDoPkt commands in chunks of 16 bytes
 * and waits for the reply that matches each one. On platforms -1 and 0, the first packet sent
 * first runs a handshake that builds a Cipher; after a successful handshake, later commands are
 * encrypted and replies are decrypted. The GATT callback and the waiting thread share response,
 * pendingResponses, writeComplete and errorCode under lock, and notifyWaiters wakes the waiter.
 * isClientCompatible must find the characteristics, and initialize must set gatt and
 * hardwarePlatform, before any packet is sent.
 */
package com.obvelio.fundo.dfu;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.SystemClock;

import com.obvelio.fundo.dfu.internal.exception.DeviceDisconnectedException;
import com.obvelio.fundo.dfu.internal.exception.DfuAbortedException;
import com.obvelio.fundo.dfu.internal.exception.DfuException;
import com.valbelia.bluetooth.pkt.FunDo.HandshakeReqPkt;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;

import crypto.Cipher;

import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

abstract class DfuTransferBase extends DfuProtocolBase {
	static final UUID KCT_SERVICE_UUID = UUID.fromString("c3e6fea0-e966-1000-8000-be99c223df6a");
	static final UUID COMMAND_TX_UUID = UUID.fromString("c3e6fea1-e966-1000-8000-be99c223df6a");
	static final UUID COMMAND_RX_UUID = UUID.fromString("c3e6fea2-e966-1000-8000-be99c223df6a");
	static final UUID LEGACY_SERVICE_UUID = UUID.fromString("00004859-0000-1000-8000-00805f9b34fb");
	static final UUID LEGACY_TX_UUID = UUID.fromString("000072ff-0000-1000-8000-00805f9b34fb");
	static final UUID LEGACY_RX_UUID = UUID.fromString("000065ff-0000-1000-8000-00805f9b34fb");
	/**
	 * The main service pair is tried first, then the alternate one. A pair counts only when its
	 * write characteristic can be written and its read characteristic can notify.
	 */
	@Override
	public boolean isClientCompatible(Intent intent, BluetoothGatt gatt) {
		if (discoverDfuCharacteristics(gatt, KCT_SERVICE_UUID, COMMAND_TX_UUID, COMMAND_RX_UUID)) {
			return true;
		}
		if (discoverDfuCharacteristics(gatt, LEGACY_SERVICE_UUID, LEGACY_TX_UUID, LEGACY_RX_UUID)) {
			return true;
		}
		// discoverDfuCharacteristics assigns the fields before it checks them, so a failed search
		// can leave one of them set; both are cleared so that no half-found pair is used.
		commandTxCharacteristic = null;
		commandRxCharacteristic = null;
		return false;
	}

	@Override
	public ProtocolCallback getGattCallback() {
		return gattCallback;
	}

	/**
	 * Set by isClientCompatible: commands go out on the Tx characteristic and replies come back as
	 * notifications on the Rx characteristic.
	 */
	BluetoothGattCharacteristic commandTxCharacteristic;
	BluetoothGattCharacteristic commandRxCharacteristic;

	private final ProtocolCallback gattCallback = new DfuGattCallback();
	/**
	 * Holds notifications that arrive while response still holds one not yet taken, in arrival
	 * order; guarded by lock.
	 */
	private final ArrayDeque<byte[]> pendingResponses = new ArrayDeque<>();

	/**
	 * Set by initialize. The values -1 and 0 are the ones that run the handshake here and take the
	 * disconnect-and-restart path in KctDfuModeSwitcher.
	 */
	int hardwarePlatform = -1;

	private enum HandshakeState {
		NONE, HANDSHAKING, UNSUPPORTED, SUCCESS, FAILURE, TIMEOUT
	}

	/**
	 * Leaves NONE on the first sendPacket and never goes back to it, so the handshake runs at most
	 * once per instance. While HANDSHAKING, requests go out unencrypted and replies are read by
	 * waitHandshakeResponse.
	 */
	private HandshakeState handshakeState = HandshakeState.NONE;

	protected class DfuGattCallback extends ProtocolCallback {

		@Override
		public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
			final byte[] data = characteristic.getValue();
			logTrace("Notification received from " + characteristic.getUuid() + ", value 0x" + valueToHex(characteristic));
			service.sendLog(1, "Notification received from " + characteristic.getUuid() + ", value 0x" + valueToHex(characteristic));

			// A non-null response is what releases the wait loop in waitForNotification, so it
			// must be set before waiters are notified. One not yet taken is kept, not overwritten.
			synchronized (lock) {
				if (response == null) response = data; else if (data != null) pendingResponses.add(data);
			}

			notifyWaiters();
		}

		@Override
		public void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				logTrace("Data written to " + characteristic.getUuid() + ", value 0x" + valueToHex(characteristic));
				service.sendLog(1, "Data written to " + characteristic.getUuid() + ", value 0x" + valueToHex(characteristic));

				// Marks the write done before waiters are woken.
				writeComplete = true;
			} else {
				// For a no-response write, a failed status still counts as complete, so the
				// transfer goes on.
				if (noResponseWrite) {
					writeComplete = true;
				} else {
					logWarning("Characteristic write error: " + status);
					service.sendLog(1, "Characteristic write error: " + status);
					// The 0x4000 bit is added to the GATT status, so status 0x85 becomes 0x4085. A
					// nonzero errorCode makes waitForNotification throw a DfuException carrying
					// that code.
					errorCode = status | 0x4000;
				}
			}

			notifyWaiters();
		}
	}

	DfuTransferBase(final Intent intent,
					 final DfuBaseService service) {
		super(intent, service);
	}

	/**
	 * The platform number of the device's DFU services, as BleDeviceMatcher.identifyProtocol tells
	 * it: -1 unknown, 0 a plain DFU service, 4, 7, 8 (Goodix), 9 (SiFli), 10, 11.
	 */
	private int detectHardwarePlatform(Intent intent, final DfuBaseService service, final BluetoothGatt gatt) {
		return com.obvelio.fundo.BleDeviceMatcher.identifyProtocol(gatt);
	}

	@Override
	public boolean initialize(Intent intent, BluetoothGatt gatt, int packetSize, InputStream imageStream, InputStream initStream) throws DeviceDisconnectedException, DfuException, DfuAbortedException {
		// initialize only stores its inputs and detects the platform; it sends nothing and always
		// returns true.
		this.gatt= gatt;
		this.packetSize = packetSize;
		this.imageStream=imageStream;
		this.initStream=initStream;

		hardwarePlatform = detectHardwarePlatform(intent, service, gatt);
		logInfo("HW plat: " + hardwarePlatform);
		service.sendLog(5, "HW plat: " + hardwarePlatform);
		// The detected platform is also put in the intent, so an intent copied from it for a
		// restarted service carries the value.
		intent.putExtra("com.obvelio.fundo.dfu.EXTRA_KCT_HW_PLAT", hardwarePlatform);

		return true;
	}

	private boolean discoverDfuCharacteristics(BluetoothGatt gatt, UUID serviceUuid, UUID txCharacteristicUuid, UUID rxCharacteristicUuid) {
		final BluetoothGattService kctDfuService = gatt.getService(serviceUuid);
		if (kctDfuService == null) {
			return false;
		}

		commandTxCharacteristic = kctDfuService.getCharacteristic(txCharacteristicUuid);
		commandRxCharacteristic = kctDfuService.getCharacteristic(rxCharacteristicUuid);

		if (commandTxCharacteristic == null || commandRxCharacteristic == null) {
			return false;
		}
		boolean valid;
		// Tx needs at least one of the two write properties; sendCommand writes chunks without
		// response.
		valid = (commandTxCharacteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_WRITE)) > 0; // Whether characteristic has WRITE NO RESPONSE or WRITE property
		if (!valid) {
			return false;
		}
		// Rx must support notifications, because replies arrive only through
		// onCharacteristicChanged.
		valid = (commandRxCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0; // Whether characteristic has NOTIFY property
		if (!valid) {
			return false;
		}

		return true;
	}

	/**
	 * Null until performHandshake creates one. It is set back to null when the handshake ends
	 * unsupported, failed or timed out; otherwise it encrypts commands and decrypts replies.
	 */
	private Cipher cipher;

	/**
	 * Reads notifications until one yields a packet for which pkt.matchResponse is true. endTime
	 * is fixed once, so timeoutMs bounds the whole wait rather than each notification, and
	 * waitForNotification throws TimeoutException when the deadline passes.
	 */
	private FunDoPkt waitCommandResponse(FunDoPkt pkt, long timeoutMs, final byte[] command) throws DeviceDisconnectedException, DfuException, DfuAbortedException, TimeoutException{
		FunDoPkt.FunDoPktParser parser = new FunDoPkt.FunDoPktParser();

		final long endTime = SystemClock.elapsedRealtime() + timeoutMs;
		while (true) {
			byte[] value = waitForNotification(command, endTime);

			if (cipher != null) {
				try {
					// A failed decryption ends the wait with error code 7944 instead of skipping
					// the notification.
					value = cipher.decrypt(value);
				} catch (Throwable cal_e) {
					logTrace("Receiving command " + toHex(command) + " response: Cipher.decrypt " + cal_e);
					throw new DfuException("Error while prepare DFU: receive command " + toHex(command) + " response: " + cal_e, 7944);
				}
			}

			FunDoPkt.FunDoPktParser.FunDoParseResult result;

			// The same parser is used for every notification. After each new value, parse(null) is
			// called until it returns null, so every result it still holds is checked.
			for (result = parser.parse(value); result != null; result = parser.parse(null)) {
				// A result with an error or without pkt is dropped unless it carries a framePkt,
				// which is then used in place of pkt. Packets that don't match the request are
				// dropped too.
				if ((result.error != null || result.pkt == null) && result.framePkt == null) {
					continue;
				}

				FunDoPkt resultPkt = result.pkt == null ? result.framePkt : result.pkt;
				if (!pkt.matchResponse(resultPkt)) {
					continue;
				}

				return resultPkt;
			}
		}
	}

	/**
	 * Used while HANDSHAKING, where a reply may span several notifications. The first notification
	 * is taken only if its decrypted bytes, or failing that its plain bytes, start with 0xBA and
	 * decode to a HandshakeReqPkt that matches pkt. If that packet's value is shorter than
	 * getValueLength, later notifications are decrypted and appended until it is complete.
	 */
	private FunDoPkt waitHandshakeResponse(FunDoPkt pkt, long timeoutMs, final byte[] command) throws DeviceDisconnectedException, DfuException, DfuAbortedException, TimeoutException{
		final long endTime = SystemClock.elapsedRealtime() + timeoutMs;
		FunDoPkt resultPkt = null;
		while (true) {
			byte[] value = waitForNotification(command, endTime);

			byte[] decryptValue = null;
			try {
				// Before a packet has started, a failed decryption just leaves decryptValue null,
				// and the plain bytes are tried instead. Once a packet has started, a failed
				// decryption ends the wait with error 7944.
				decryptValue = cipher.decrypt(value);
			} catch (Throwable cal_e) {
				if (resultPkt != null) {
					logWarning("Receiving command " + toHex(command) + " response: Cipher.decrypt " + cal_e);
					throw new DfuException("Error while prepare DFU: receive command " + toHex(command) + " response: " + cal_e, 7944);
				}
			}
			if (resultPkt != null) {
				resultPkt.appendValue(decryptValue);
				if (resultPkt.getValue().length >= resultPkt.getValueLength()) {
					break;
				}
				continue;
			}

			// a packet starts with 0xBA, either after decryption or in plain form
			final byte[] resultValue;
			if (decryptValue!=null && decryptValue[0]==-70) {
				resultValue = decryptValue;
			} else if (value[0]==-70) {
				resultValue = value;
			} else {
				continue;
			}

			FunDoPkt parsedPkt;
			try {
				// A decode failure, a failed cast or a non-matching packet skips this
				// notification.
				parsedPkt = (HandshakeReqPkt) FunDoPkt.Codec.decode(resultValue);
				if (!pkt.matchResponse(parsedPkt)) {
					continue;
				}
			} catch (Throwable e) {
				continue;
			}

			// A packet whose length check throws is kept as partial and filled from later
			// notifications.
			try {
				if (parsedPkt.getValue().length >= parsedPkt.getValueLength()) {
					return parsedPkt;
				}
			} catch (Throwable e) {
			}

			resultPkt = parsedPkt;
		}

		return resultPkt;
	}


	/**
	 * Encrypts only when a cipher exists and the handshake state is neither NONE nor HANDSHAKING,
	 * so handshake requests go out in plain form. On a timeout the whole command is written again
	 * once; a second timeout is thrown, which makes two attempts in all.
	 */
	private FunDoPkt sendCommand(FunDoPkt pkt, boolean holdState, final byte[] command) throws DeviceDisconnectedException, DfuException, DfuAbortedException, TimeoutException{
		byte[] value = pkt.toBytes();
		if (cipher != null && handshakeState != HandshakeState.NONE && handshakeState != HandshakeState.HANDSHAKING) {
			try {
				value = cipher.encrypt(value);
			} catch (Throwable cal_e) {
				logTrace("Sending command " + toHex(command)+", value 0x"+toHex(value)+": Cipher.encrypt: " + cal_e);
				throw new DfuException("Error while prepare DFU: send command " + toHex(command) + ": "+cal_e, 7943);
			}
		}

		int retry = 0;

		while (true) {
			try {
				// the command is written in chunks of at most 16 bytes
				for (int offset = 0; offset < value.length; offset+=16) {
					int chunkLength = Math.min(16, value.length - offset);
					final byte[] chunk = new byte[chunkLength];
					System.arraycopy(value, offset, chunk, 0, chunkLength);

					// The hold flag is true only when holdState is set and more bytes follow. For
					// a 40-byte value, the chunks of 16, 16 and 8 bytes get true, true and false.
					writeChunk(commandTxCharacteristic, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE, chunk, offset + 16 < value.length && holdState);
				}

				logTrace("Command " + toHex(command)+" sent, value 0x"+toHex(value));
				service.sendLog(1, "Command " + toHex(command)+" sent, value 0x"+toHex(value));

				// With no timeout on the packet the wait is 3000 ms. A timeout of zero or below
				// means nothing is awaited and null is returned.
				Long timeout = pkt.getTimeout();
				if (timeout == null)
					timeout = 3000L;
				if (timeout <= 0)
					return null;
				if (handshakeState == HandshakeState.HANDSHAKING) {
					return waitHandshakeResponse(pkt, timeout, command);
				} else {
					return waitCommandResponse(pkt, timeout, command);
				}
			} catch (TimeoutException e) {
				if (++retry < 2) {
					logTrace("Executing command " + toHex(command) + ", value 0x"+toHex(value)+": timeout, retry");
					continue;
				}
				throw e;
			}
		}
	}

	/**
	 * On the first packet, platforms -1 and 0 run the handshake; other platforms are marked
	 * UNSUPPORTED and stay unencrypted. performHandshake and sendHandshakeAck call back into this
	 * method, but by then the state is no longer NONE, so no second handshake starts.
	 */
	FunDoPkt sendPacket(FunDoPkt pkt, boolean holdState) throws DeviceDisconnectedException, DfuException, DfuAbortedException, TimeoutException {
		if (handshakeState == HandshakeState.NONE) {
			if (hardwarePlatform ==-1 || hardwarePlatform ==0) {
				performHandshake();
			} else {
				handshakeState = HandshakeState.UNSUPPORTED;
			}

			// Only a successful handshake is acknowledged. A failure or timeout is logged and the
			// packet is still sent, in plain form, because the cipher was cleared.
			if (handshakeState == HandshakeState.SUCCESS) {
				sendHandshakeAck();
			} else if (handshakeState == HandshakeState.FAILURE) {
				logError("Handshake failed");
			} else if (handshakeState == HandshakeState.TIMEOUT) {
				logError("Handshake timeout");
			}
		}

		// Only the low bytes of cmd and key are kept; they name the command in logs and exception
		// messages.
		final byte[] command = {(byte)pkt.getCmd(), (byte)pkt.getKey()};

		logTrace("Sending command " + toHex(command)+", value 0x"+toHex(pkt.toBytes()));
		service.sendLog(1, "Sending command " + toHex(command)+", value 0x"+toHex(pkt.toBytes()));

		return sendCommand(pkt, holdState, command);
	}

	/**
	 * The ack has timeout 0, so sendCommand returns right after writing it without waiting. It
	 * goes out encrypted, because the state is already SUCCESS.
	 */
	private void sendHandshakeAck() throws DeviceDisconnectedException, DfuException, DfuAbortedException {
		try {
			FunDoPkt pkt = HandshakeReqPkt.builder()
					.key(85)
					.value(new byte[]{1})
					.timeout(Long.valueOf(0L))
					.build();
			sendPacket(pkt, false);
		} catch (TimeoutException e) {

		}
	}

	/**
	 * The request value is 32 random bytes: a 16-byte token that also keys a type-1 Cipher, then a
	 * 16-byte check value, sendMac. A reply with key 1 must hold at least 33 bytes: the peer's 16
	 * bytes at offset 0, the encryption type at 16 and 16 encrypted bytes at 17. The session key
	 * is Cipher.deriveKey(token, peer bytes). The handshake succeeds when the type is 0 or when
	 * the encrypted bytes decrypt to sendMac.
	 */
	private boolean performHandshake() throws DeviceDisconnectedException, DfuException, DfuAbortedException {
		handshakeState = HandshakeState.HANDSHAKING;

		try {
			logInfo("Handshake...");
			SecureRandom random = new SecureRandom();
			byte[] token = new byte[16];
			byte[] sendMac = new byte[16];
			random.nextBytes(token);
			random.nextBytes(sendMac);

			byte[] value = new byte[32];
			System.arraycopy(token, 0, value, 0, 16);
			System.arraycopy(sendMac, 0, value, 16, 16);

			try {
				// This cipher lets waitHandshakeResponse try to decrypt the reply. If creating it
				// fails, the reply is read in plain form.
				cipher = Cipher.newInstance(1, token);
			} catch (Throwable e) {
				logError("Handshake Cipher.newInstance(1): " + e);
			}

			FunDoPkt pkt = HandshakeReqPkt.builder()
					.key(0)
					.value(value)
					.build();
			FunDoPkt resPkt = sendPacket(pkt, false);
			// Any reply key other than 1 is treated as a device without a handshake: the cipher is
			// dropped and later packets go out in plain form.
			if (resPkt.getKey() != 1) {
				handshakeState = HandshakeState.UNSUPPORTED;
				cipher = null;
				logInfo("Handshake done");
				return false;
			}

			value = resPkt.getValue();
			if (value.length < 33) {
				logError("Handshake fail: invalid response");
				handshakeState = HandshakeState.FAILURE;
				cipher = null;
				logInfo("Handshake done");
				return false;
			}

			byte[] sendMac2 = new byte[16];
			System.arraycopy(value, 0, sendMac2, 0, 16);
			byte[] token2 = Cipher.deriveKey(token, sendMac2);
			// Byte 16 sets the cipher type for the rest of the session. With type 0, the cipher
			// built from token above stays in use.
			int encryptType = value[16] & 0xFF;
			// encrypt type 0 needs no token check
			if (encryptType == 0) {
				logInfo("Handshake success");
				handshakeState = HandshakeState.SUCCESS;
				return true;
			}

			try {
				// If creating this cipher fails, the earlier cipher stays and is used for the
				// check below.
				cipher = Cipher.newInstance(encryptType, token2);
			} catch (Exception e) {
				logError("Handshake Cipher.newInstance(" + (value[16] & 0xFF) + "): " + e);
			}

			byte[] encryptedMac = new byte[16];
			System.arraycopy(value, 17, encryptedMac, 0, 16);

			// Starts empty so that, with no cipher or a failed decryption, the comparison fails
			// and the state becomes FAILURE.
			byte[] recvMac = new byte[0];
			try {
				if (cipher != null) {
					recvMac = cipher.decrypt(encryptedMac);
				}
			} catch (Exception e) {
				logError("Handshake Cipher.decrypt: " + e);
			}

			if (!Arrays.equals(sendMac, recvMac)) {
				logError("Handshake fail: token error");
				handshakeState = HandshakeState.FAILURE;
				cipher = null;
				logInfo("Handshake done");
				return false;
			}

			logInfo("Handshake success");
			handshakeState = HandshakeState.SUCCESS;
			return true;
		} catch (TimeoutException e) {
			// A timed-out handshake request leaves the session unencrypted.
			handshakeState = HandshakeState.TIMEOUT;
			cipher = null;
		}

		logInfo("Handshake done");
		return false;
	}

	/**
	 * Blocks until a notification arrives, the link drops, a write error occurs, the transfer is
	 * aborted, or the deadline passes. An interrupt is only logged, so the checks below can still
	 * return a null response. The notification returned is taken: the next queued one, or null so
	 * the next wait blocks, takes its place.
	 */
	byte[] waitForNotification(final byte[] command, long endTime) throws DeviceDisconnectedException, DfuException, DfuAbortedException, TimeoutException {
		try {
			synchronized (lock) {
				// The loop checks again after every wake-up, because waiters are also woken for
				// write completions. Each wait lasts only the time left until endTime, so spurious
				// wake-ups don't push the deadline back.
				while ((response == null && connected && errorCode == 0 && !aborted)) {
					final long now = SystemClock.elapsedRealtime();
					if (now >= endTime)
						throw new TimeoutException("Exec command " + toHex(command)+": timeout");
					lock.wait(endTime - now);
				}
			}
		} catch (final InterruptedException e) {
			logException("Sleeping interrupted", e);
		}
		// Abort is checked first, then disconnection, then a write error; any of them wins over a
		// notification that has already arrived.
		if (aborted)
			throw new DfuAbortedException();
		if (!connected)
			throw new DeviceDisconnectedException("Unable to exec command "+toHex(command)+": device disconnected");
		if (errorCode != 0)
			throw new DfuException("Unable to exec command "+toHex(command), errorCode);

		// Taking response and refilling it from pendingResponses under lock keeps notifications in
		// order, and none is lost to a callback running at the same moment.
		synchronized (lock) {
			byte[] value = response;
			response = pendingResponses.poll();
			return value;
		}
	}
}
