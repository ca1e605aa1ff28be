/*
 * Connects to and drives two kinds of wearable: LE-category devices over a GATT Conn, and
 * MTK-category devices through WearableManager and EXCDController. It also scans, signs server
 * requests, and packs or compresses data pushed to the watch. connect() records the device,
 * reports state 2, and then either schedules the wearable switch-mode, set-remote-device and
 * connect tasks, or opens a Conn. For a Conn, the ConnListener callbacks move the state through
 * bond authorisation (cmd 85) and the compat info query (cmd 20) to state 3, which every send path
 * requires. Incoming packets reach each IConnectListener on the main or work handler, chosen by
 * featureFlags. The instance monitor guards connection, device and state fields; the listener list
 * and the scan fields each have their own monitor.
 */
package com.valbelia.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.OperationCanceledException;
import androidx.core.util.Consumer;

import background.BackgroundExecutor;
import com.obvelio.fundo.ApiUrlSigner;
import com.obvelio.fundo.CommandCallback;
import com.obvelio.fundo.ConnectionMarker;
import com.obvelio.fundo.ConvertUtils;
import com.obvelio.fundo.BleDeviceMatcher;
import com.obvelio.fundo.NotificationAppIds;
import com.obvelio.fundo.RequestFactory;
import com.obvelio.fundo.WatchFace.PendingPushParams;
import com.obvelio.fundo.WatchFace.WatchFaceCompatInfo;
import com.obvelio.fundo.WatchFace.WatchFacePushCallback;
import com.obvelio.fundo.WatchFace.WatchFacePushController;
import com.obvelio.fundo.WatchFace.WatchFaceStatus;
import com.obvelio.fundo.dfu.DfuProgressRegistry;
import com.obvelio.fundo.dfu.DfuStarter;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.bean.CustomClockDialCompatInfo;
import com.valbelia.bluetooth.bean.CustomClockDialItem;
import com.valbelia.bluetooth.bean.CustomClockDialStatus;
import com.valbelia.bluetooth.bean.FavoriteContact;
import com.valbelia.bluetooth.bean.FirmwareVersion;
import com.valbelia.bluetooth.bean.MedicineRemindItem;
import com.valbelia.bluetooth.callback.ClockDialPushCallback;
import com.valbelia.bluetooth.callback.IConnectListener;
import com.valbelia.bluetooth.callback.IDFUProgressCallback;
import com.valbelia.bluetooth.callback.LegacyCallback;
import com.valbelia.bluetooth.callback.PushFlashDataCallback;
import com.valbelia.bluetooth.conn.ClockDialPushController;
import com.valbelia.bluetooth.conn.Cmd;
import com.valbelia.bluetooth.conn.Conn;
import com.valbelia.bluetooth.conn.PushFlashDataController;
import com.valbelia.bluetooth.kctmanager.DfuProgressCallbackWrapper;
import com.valbelia.bluetooth.le.scanner.BluetoothLeScannerCompat;
import com.valbelia.bluetooth.le.scanner.ScanCallback;
import com.valbelia.bluetooth.le.scanner.ScanFilter;
import com.valbelia.bluetooth.le.scanner.ScanResult;
import com.valbelia.bluetooth.le.scanner.ScanSettings;
import com.valbelia.bluetooth.pkt.FunDo.BondAuthPkt;
import com.valbelia.bluetooth.pkt.FunDo.CompatInfoPkt;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.bluetooth.pkt.FunDo.NotificationPkt;
import com.valbelia.bluetooth.pkt.FunDo.SettingPkt;
import com.valbelia.bluetooth.pkt.Pkt;
import com.valbelia.bluetooth.pkt.mtk.MtkPkt;
import com.valbelia.bluetooth.utils.ByteUtils;
import com.valbelia.bluetooth.utils.CodecUtils;
import com.valbelia.bluetooth.utils.FunDoPreferences;
import com.valbelia.bluetooth.utils.HidConnectUtil;
import com.valbelia.bluetooth.utils.JsonUtils;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.PairUtil;
import com.valbelia.bluetooth.utils.Utils;
import com.mediatek.ctrl.notification.NotificationData;
import com.mediatek.wearable.WearableListener;
import com.mediatek.wearable.WearableManager;
import com.mediatek.ctrl.core.CoreController;
import com.mediatek.ctrl.extension.ExtensionController;
import com.mediatek.ctrl.notification.NotificationController;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import java.util.zip.DataFormatException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages the connection to KCT BLE devices and MTK wearable devices, scanning, command exchange,
 * watch face operations and server requests.
 */
public class BtHelper {

	private static final String TAG = "BtHelper";

	private static final String EMPTY_A = "";
	private static final String EMPTY_B = "";

	/**
	 * Shared scan settings used only by startScanTask; setLegacy(false) lets extended
	 * advertisements be reported too, and mode 2 is the value scanModeName labels
	 * SCAN_MODE_LOW_LATENCY.
	 */
	private static final ScanSettings SCAN_SETTINGS = new ScanSettings.Builder()
			.setLegacy(false)
			// low latency scan mode
			.setScanMode(2)
			.build();

	/**
	 * Credentials passed to every signed server URL; checkNotificationAllowed does nothing when
	 * either is empty, and the download and push methods throw IllegalStateException or forward
	 * them as given.
	 */
	private final String appKey;
	private final String appSecret;

	/**
	 * Bit mask fixed at construction. Bits read in this class: 0x40000000000 starts the wearable
	 * stack in the constructor and keeps it alive; 0x20000000000 disables MTK devices;
	 * 0x80000000000 adds ExtensionController; 0x10000000000 makes the MTK host report not
	 * connected; 0x400000000 and 0x200000000 move listener callbacks to the work handler;
	 * 0x10000000000000 turns off the server send check; 0x100000000 delivers partial replies on
	 * timeout; 0x10000 is handed to each new Conn.
	 */
	private final long featureFlags;
	/**
	 * Platform API level given by the caller; canConnectHid compares it with 28 to decide whether
	 * the HID connect and disconnect fallbacks in pairLegacy and unpairLegacy are used.
	 */
	private final int sdkVersion;
	private final Context context;
	private final BluetoothManager bluetoothManager;
	/**
	 * Null when the Bluetooth system service or its adapter is missing; connect() then returns
	 * false, while startDfu would fail on the null adapter.
	 */
	private final BluetoothAdapter bluetoothAdapter;
	/**
	 * Guarded by its own monitor, separate from the instance monitor. Each notify method copies it
	 * before posting, so a listener added or removed during delivery does not affect the current
	 * round.
	 */
	private final List<IConnectListener> connectListeners = new ArrayList<>();

	/**
	 * Present only while at least one connect listener is registered: the first registration
	 * creates and registers it, and removing the last listener unregisters it.
	 */
	private BluetoothStateReceiver stateReceiver;
	/**
	 * Created lazily by pairLegacy or unpairLegacy under the instance monitor, and closed and
	 * cleared by release().
	 */
	private HidConnectUtil pairHelper;
	/**
	 * Guarded by the WatchFaceCompatInfo class monitor, not the instance monitor. It is written by
	 * each compat info result of getWatchFaceCompatInfo and cleared on every new connection, and
	 * estimatePendingPushCount falls back to it when no info is passed.
	 */
	@Nullable
	private WatchFaceCompatInfo cachedWatchFaceInfo;

	/**
	 * The only GATT connection whose events are acted on. Callbacks from any other Conn are
	 * treated as leftovers and that Conn is disconnected or closed. It is set to null on close, on
	 * disconnect and when connect() switches device.
	 */
	private Conn conn;
	/**
	 * True between initWearable and release0; the scheduled wearable tasks and disconnectWearable
	 * do nothing while it is false.
	 */
	private boolean initialized;

	/**
	 * Non-null while the shared scan is running. It and scanning are read and written only under
	 * the scanCallback monitor, and the start and stop tasks bring scanner in line with scanning.
	 */
	private BluetoothLeScannerCompat scanner;
	/**
	 * The requested scan state; onScanResult drops results once it is false, even before
	 * stopScanTask has stopped the scanner.
	 */
	private boolean scanning;

	/**
	 * connect() sets targetDevice, lastDevice and connectedDevice to the same object.
	 * connectedDevice is cleared when the connection closes or disconnect() runs, and lastDevice
	 * only by disconnect(..., true). targetDevice stays until the next connect and is what
	 * sendCmdToDevice and getDeviceType compare against.
	 */
	private BluetoothLeDevice targetDevice;

	/**
	 * Kept after a plain disconnect so that a later connect to an equal device takes the
	 * same-device branch and keeps the saved bond and cached state.
	 */
	private BluetoothLeDevice lastDevice;

	private BluetoothLeDevice connectedDevice;

	// set when the server reports that sending commands is not allowed
	@Nullable
	private Boolean sendBlocked;
	/**
	 * Connection state reported to listeners. The values set in this class are 0, 2 (connect
	 * started), 3 (required by every send), 4 (closed or lost), 5 (bond request sent), 6 (bond
	 * rejected), and 7 to 10, which come from connect failure codes -1 to -4.
	 */
	private int connectState;
	/**
	 * Wrapper currently registered with DfuProgressRegistry; setDfuCallback unregisters the
	 * previous one before registering a new one, so at most one is registered at a time.
	 */
	private DfuProgressCallbackWrapper dfuCallback;

	/**
	 * The next four fields are filled from the compat info reply and reset to these defaults
	 * whenever a connection is established or the device changes.
	 */
	private int gpsChipType;
	/**
	 * Null until a compat info payload of at least 7 bytes arrives; isLongMessageSupported treats
	 * null as false.
	 */
	@Nullable
	private Boolean longMessageSupported;
	/**
	 * Null until a payload of at least 10 bytes arrives; getAlarmClockVersion then returns 0,
	 * which makes convertAlarmPacket rewrite every cmd 70 alarm packet into cmd 33.
	 */
	@Nullable
	private Integer alarmClockVersion;
	private int weatherSupportType = 1;
	/**
	 * elapsedRealtime at which a running shared scan was asked to stop; connectGatt delays the
	 * GATT connect until 300 ms after it.
	 */
	private long lastScanStopTime;

	/**
	 * One-element holder for the deprecated compat info query, guarded by the instance monitor.
	 * Null means no query is pending, a null element means a query is in flight, and a filled
	 * element means a result waits to be delivered.
	 */
	CustomClockDialCompatInfo[] compatInfoCache;

	/**
	 * Callbacks waiting for that result; a callback already in the list is not added twice, and
	 * the list is emptied only when a non-null result is handed out.
	 */
	private final List<Consumer<CustomClockDialCompatInfo>> pendingCompatCallbacks = new ArrayList<>();
	/**
	 * Handlers for the main looper and for the work looper; connect tasks, Conn callbacks and
	 * delayed connects run on the work handler, while the scan tasks run on the main one.
	 */
	private final HandlerMain<BtHelper> mainHandler = new HandlerMain<>(this);
	private final OtherHandler<BtHelper> workHandler = new OtherHandler<>(this);

	/**
	 * Last reason code passed to checkNotificationAllowed; a repeat of the same code returns
	 * early. It starts at -1, so a first call with -1 is also skipped.
	 */
	private int lastKey = -1;

	// connect
	private final Conn.ConnListener connListener = new Conn.ConnListener() {
		@Override
		public void onDisconnected(Conn conn, int oldState, int errcode) {
			// Ignored for a Conn other than the current one, which is just closed; for the current
			// Conn the state becomes 4.
			onConnectionClosed(conn, oldState, errcode);
		}

		@Override
		public void onConnectFailed(Conn conn, int errcode) {
			// Codes -1 to -4 become states 7 to 10; other codes change nothing.
			onConnectionDropped(conn, errcode);
		}

		@Override
		public void onData(Conn conn, byte[] value) {
			onRawBytes(conn, value);
		}

		@Override
		public void onDisconnecting(Conn conn) {
			// The disconnecting event takes the permission-failure path: the current Conn is
			// parked in staleConns and listeners hear state 4 with code -8.
			onGattPermissionFailed(conn);
		}

		@Override
		public void onPacket(Conn conn, Pkt pkt) {
			// Single packets reach listeners only from the current Conn while the state is 3, and
			// only if they are FunDoPkts.
			onPacketReceived(conn, pkt);
		}

		@Override
		public void onRetry(Conn conn, int errcode) {
			// The retry error code is used as the reason code of the server send check, which
			// deduplicates repeated codes.
			checkNotificationAllowed(errcode);
		}

		@Override
		public void onReady(Conn conn) {
			// Ready event: the current Conn closes the parked stale connections, and a Conn that
			// is no longer current disconnects itself.
			closeStaleConnections(conn);
		}

		@Override
		public void onStateDisconnecting(Conn conn, int errcode) {
			onConnIntEvent(conn, errcode);
		}

		@Override
		public void onStateConnecting(Conn conn, int newState) {
			// The connecting event reports state 2 with the Conn's value passed as the error code.
			onConnectionError(conn, newState);
		}

		@Override
		public void onStateConnected(Conn conn, int lastState) {
			// Connected event starts the bond authorisation or compat info handshake for the
			// current Conn.
			onConnectionState(conn, lastState);
		}
	};

	/**
	 * Scheduled 3 s after disconnect(..., true) and cancelled by initWearable. It tears down the
	 * wearable stack unless flag 0x40000000000 keeps it alive, or the last device is still set and
	 * has category 2.
	 */
	private final Runnable deviceCheckTask = new Runnable() {
		@Override
		public void run() {
			if ((featureFlags & 0x40000000000L) != 0L) {
				return;
			}
			synchronized (BtHelper.this) {
				if (lastDevice == null || lastDevice.getDeviceCategory() != 2) {
					release0();
				}
			}
		}
	};
	/**
	 * Conns parked by onGattPermissionFailed, guarded by the instance monitor. They are
	 * disconnected when the current Conn reports ready and are disconnected and closed by
	 * disconnect().
	 */
	private final List<Conn> staleConns = new ArrayList<>();

	/**
	 * Default callback that sendCmdOnConn installs on commands that have none; replies go through
	 * onPacketsReceived, which drops them unless they come from the current Conn in state 3.
	 */
	private final Cmd.Callback compatCmdListener = new Cmd.Callback() {
		@Override
		public void sent(Conn conn, Cmd cmd, boolean success) {
		}

		@Override
		public void done(Conn conn, Cmd cmd, List<Pkt> replies) {
			// Only FunDoPkt replies are forwarded; other packet types in the reply list are
			// skipped, and an empty result sends nothing.
			List<FunDoPkt> fundo = new ArrayList<>();
			for (Pkt pkt : replies) {
				if (pkt instanceof FunDoPkt) fundo.add((FunDoPkt) pkt);
			}
			if (!fundo.isEmpty()) onPacketsReceived(conn, fundo);
		}

		@Override
		public void failed(@Nullable Conn conn, Cmd cmd, Throwable err) {
			// on a response timeout, deliver what was received; the last packet gets bit 0x40 of byte 1 cleared
			if (conn != null && cmd.getPacket() instanceof FunDoPkt && err instanceof TimeoutException
					&& (featureFlags & 0x100000000L) != 0L) {
				// Earlier FunDoPkt replies are passed on unchanged and only the last one is
				// rewritten. Example: replies A, x, B, C with x not a FunDoPkt yield A, B and the
				// re-decoded C.
				List<Pkt> replies = cmd.getPkts();
				List<FunDoPkt> retryCmds = new ArrayList<>();
				FunDoPkt current = null;
				for (Pkt pkt : replies) {
					if (pkt instanceof FunDoPkt) {
						FunDoPkt next = (FunDoPkt) pkt;
						if (current != null) {
							retryCmds.add(current);
						}
						current = next;
					}
				}
				if (current != null) {
					byte[] d2a = current.toBytes();
					// Clears only bit 0x40 of byte 1; for example 0x41 becomes 0x01 and 0x05 stays
					// 0x05.
					d2a[1] &= ~0x40;
					// The altered bytes are decoded again, so listeners receive the toBytes() of
					// this new packet.
					retryCmds.add(FunDoPkt.Codec.decode(d2a));
				}
				if (!retryCmds.isEmpty()) {
					onPacketsReceived(conn, retryCmds);
				}
			}
		}
	};

	private final Runnable startScanTask = new Runnable() {
		@Override
		public void run() {
			// Posted 250 ms after scanDevice(true); rechecking scanning under the monitor lets a
			// stop requested within that window cancel the start.
			synchronized (scanCallback) {
				if (!scanning) return;
				if (scanner == null) {
					// scanner is assigned before startScan, so if startScan throws, the error is
					// only logged and no new start is attempted until stopScanTask clears scanner.
					scanner = BluetoothLeScannerCompat.getScanner();
					Log.d(TAG, "startScan");
					try {
						// Filters come from BleDeviceMatcher for the current feature flags;
						// results arrive at scanCallback.
						scanner.startScan(BleDeviceMatcher.getFilters(featureFlags), SCAN_SETTINGS, scanCallback);
					} catch (Throwable err) {
						Log.w(TAG, "BluetoothLeScannerCompat.startScan error: " + err.getMessage(), err);
					}
				}
			}
		}
	};
	private final Runnable stopScanTask = new Runnable() {
		@Override
		public void run() {
			synchronized (scanCallback) {
				// A start requested again within the 250 ms window leaves the scanner running.
				if (scanning) return;
				if (scanner != null) {
					Log.d(TAG, "stopScan");
					try {
						scanner.stopScan(scanCallback);
					} catch (Throwable err) {
						Log.w(TAG, "BluetoothLeScannerCompat.startScan error: " + err.getMessage(), err);
					}
					// Cleared so that the next startScanTask obtains a fresh scanner and starts
					// again.
					scanner = null;
				}
			}
		}
	};

	private final ScanCallback scanCallback = new ScanCallback() {
		@Override
		public void onBatchScanResults(@NonNull List<ScanResult> results) {
			// Batch results are fed one by one through the single-result path with callbackType 0.
			for (ScanResult result : results) {
				onScanResult(0, result);
			}
		}

		@Override
		public void onScanFailed(int errorCode) {
			Log.e(TAG, "ScanCallback.onScanFailed(errorCode=" + errorCode + ")");
		}

		@Override
		public void onScanResult(int callbackType, @NonNull ScanResult result) {
			if (!scanning) return;
			// Results that BleDeviceMatcher cannot turn into a device are dropped; the rest reach
			// listeners through postDeviceChange on the work handler and then the listener
			// handler.
			BluetoothLeDevice ble = BleDeviceMatcher.parseDeviceFromScanResultWithFlags(result, featureFlags);
			if (ble != null) {
				postDeviceChange(ble);
			}
		}
	};

	/**
	 * Maps each caller callback to the one wrapper started for it, guarded by the map itself;
	 * startScan refuses a callback that is already present.
	 */
	private final Map<com.valbelia.bluetooth.callback.ScanCallback, LeScanCallbackWrapper> scanCallbacks = new HashMap<>();

	private final EXCDController.ControllerHost mtkListener = new EXCDController.ControllerHost() {
		@Override
		public boolean isConnected() {
			// The host reports connected unless flag 0x10000000000 is set; it does not look at
			// connectState.
			return (featureFlags & 0x10000000000L) == 0L;
		}

		@Override
		public void deliverPacket(byte[] result, @Nullable byte[] cmd, @Nullable String addr) {
			// Only the result bytes reach listeners; cmd and addr are ignored.
			notifyCommandReceived(result);
		}

		@Override
		public void setLevel(int reasonCode) {
			// Reason codes from the MTK side feed the same deduplicated server check as Conn
			// retries.
			checkNotificationAllowed(reasonCode);
		}

		@Override
		public Looper getWorkLooper() {
			return workHandler.getLooper();
		}

		@Override
		public Looper getMainLooper() {
			return mainHandler.getLooper();
		}

		@Override
		public Context getContext() {
			return context;
		}
	};

	private final Runnable switchModeTask = new Runnable() {
		@Override
		public void run() {
			synchronized (BtHelper.this) {
				// Switches mode only when the device's preference and the value of y() disagree:
				// preferring default mode with y() other than 0, or not preferring it with y()
				// other than 1.
				if (initialized && connectedDevice != null
						&& (connectedDevice.prefersDefaultMode() && WearableManager.getInstance().y() != 0
						|| !connectedDevice.prefersDefaultMode() && WearableManager.getInstance().y() != 1)) {
					Log.i(TAG, "WearableManager.getInstance().switchMode()");
					WearableManager.getInstance().switchMode();
				}
			}
		}
	};
	private final Runnable setRemoteDeviceTask = new Runnable() {
		@Override
		public void run() {
			synchronized (BtHelper.this) {
				if (initialized && connectedDevice != null) {
					BluetoothDevice device = WearableManager.getInstance().w();
					// setRemoteDevice is skipped when w() already returns an equal device, so
					// repeated scheduling does not set it again.
					if (!connectedDevice.getDevice().equals(device)) {
						Log.i(TAG, "WearableManager.getInstance().setRemoteDevice(" + connectedDevice.getDevice() + ")");
						WearableManager.getInstance().setRemoteDevice(connectedDevice.getDevice());
					}
				}
			}
		}
	};
	/**
	 * The three wearable tasks are posted 200, 250 and 300 ms after cancelling any pending copy,
	 * so they run in the order switch mode, set remote device, connect, and scheduling again
	 * restarts all three.
	 */
	private final Runnable connectTask = new Runnable() {
		@Override
		public void run() {
			synchronized (BtHelper.this) {
				if (initialized && connectedDevice != null) {
					Log.i(TAG, "WearableManager.getInstance().connect()");
					// 建立连接
					WearableManager.getInstance().connect();
				}
			}
		}
	};

	private final WearableListener wearableListener = new WearableListener() {
		// Runs on the work handler with the device read when the event arrived. A non-MTK
		// connected device, or an event for another device, is answered with a disconnect or a
		// reconnect instead of a state change. Only events for the connected MTK device are mapped
		// onto connectState, and listeners are told only when the mapped state actually changes.
		private void handleConnectChange(@Nullable BluetoothDevice device, int oldState, int newState) {
			synchronized (BtHelper.this) {
				boolean dispatch = true;
				if (connectedDevice != null) {
					if (!connectedDevice.isMtkCategory()) {
						// Only events with new state 1, 2 or 3 lead to a disconnect; other events
						// are just logged and ignored.
						if (newState != 1 && newState != 2 && newState != 3) {
							Log.i(TAG, "WearableListener: onConnectChange: " + stateName(oldState) + " --> " + stateName(newState) + ": device type changed!");
						} else {
							Log.i(TAG, "WearableListener: onConnectChange: " + stateName(oldState) + " --> " + stateName(newState) + ": device type changed! WearableManager.getInstance().disconnect()");
							disconnectWearable();
						}
						return;
					}

					if (!connectedDevice.getDevice().equals(device)) {
						// Events 2 and 3 for the wrong device disconnect it. Any other event
						// except 6 reschedules the three wearable tasks so that the connected
						// device is tried.
						if (newState != 2 && newState != 3) {
							if (newState != 6) {
								Log.i(TAG, "WearableListener: onConnectChange: " + stateName(oldState) + " --> " + stateName(newState) + ": device changed! try connect correct device");
								scheduleSwitchMode();
								scheduleSetRemoteDevice();
								scheduleConnectWearable();
							} else {
								Log.i(TAG, "WearableListener: onConnectChange: " + stateName(oldState) + " --> " + stateName(newState) + ": device changed!");
							}
						} else {
							Log.i(TAG, "WearableListener: onConnectChange: " + stateName(oldState) + " --> " + stateName(newState) + ": device changed! WearableManager.getInstance().disconnect()");
							disconnectWearable();
						}
						return;
					}

					// Stays 0; the only other error code sent is -100, chosen below when the state
					// ends at 4 while the adapter is off.
					int reasonCode = 0;
					switch (newState) {
						case 0:
							if (connectState != 0) {
								connectState = 0;
								break;
							}
							dispatch = false;
							break;
						case 1:
							// Event 1 counts as a loss only after 2, 3 or 6. For example 3 then 1
							// gives state 4, while 0 then 1 is ignored. EXCDController is told of
							// the disconnect even when the state was already 4.
							if (oldState != 2 && oldState != 3 && oldState != 6) {
								dispatch = false;
								break;
							}
							if (connectState != 4) {
								connectState = 4;
							} else {
								dispatch = false;
							}
							EXCDController.getInstance(mtkListener).onDisconnect();
							break;
						case 2:
							if (connectState != 2) {
								connectState = 2;
								break;
							}
							dispatch = false;
							break;
						case 3:
							// Reaching 3 saves this device as authorised. EXCDController.onConnect
							// runs even for a repeated 3.
							if (connectState != 3) {
								connectState = 3;
								FunDoPreferences.saveAuthedDevice(context, connectedDevice.getDevice());
							} else {
								dispatch = false;
							}
							EXCDController.getInstance(mtkListener).onConnect();
							break;
						case 4:
						case 5:
							if (connectState != 4) {
								connectState = 4;
							} else {
								dispatch = false;
							}
							EXCDController.getInstance(mtkListener).onDisconnect();
							break;
						case 6:
							// Event 6 maps to 4 but, unlike 1, 4 and 5, does not call
							// EXCDController.onDisconnect.
							if (connectState != 4) {
								connectState = 4;
								break;
							}
							dispatch = false;
							break;
						default:
							dispatch = false;
							break;
					}

					Log.i(TAG, "WearableListener: onConnectChange: " + stateName(oldState) + " --> " + stateName(newState) + ": state: " + KCTBluetoothManager.getStateName(connectState) + ", dispatch: " + dispatch);

					if (dispatch) {
						// 系统蓝牙关闭
						int errcode = connectState == 4 && !bluetoothAdapter.isEnabled() ? -100 : reasonCode;
						// Notifies with the fields set above; connectState was already updated
						// inside the switch, so listeners see the new state.
						notifyConnectState(errcode, connectState);
					}
					return;
				}
				// No device is selected, so events 1 to 3 are ended with a disconnect and other
				// events are only logged.
				if (newState != 1 && newState != 2 && newState != 3) {
					Log.i(TAG, "WearableListener: onConnectChange: " + stateName(oldState) + " --> " + stateName(newState) + ": disconnected!");
				} else {
					Log.i(TAG, "WearableListener: onConnectChange: " + stateName(oldState) + " --> " + stateName(newState) + ": disconnected! WearableManager.getInstance().disconnect()");
					disconnectWearable();
				}
			}
		}

		private String modeName(int mode) {
			if (mode != 0) {
				if (mode != 1) {
					return "MODE_unknown";
				}
				return "";
			}
			return "";
		}

		// Used only in log messages; the numbers match the cases handled in handleConnectChange.
		private String stateName(int state) {
			switch (state) {
				case 0:
					return "STATE_NONE";
				case 1:
					return "STATE_LISTEN";
				case 2:
					return "STATE_CONNECTING";
				case 3:
					return "STATE_CONNECTED";
				case 4:
					return "STATE_CONNECT_FAIL";
				case 5:
					return "STATE_CONNECT_LOST";
				case 6:
					return "STATE_DISCONNECTING";
				default:
					return "STATE_unknown";
			}
		}

		@Override
		public void onConnectChange(final int oldState, final int newState) {
			// Ignored until initWearable has run. The device is read here, on the calling thread,
			// and the handling is moved to the work handler.
			synchronized (BtHelper.this) {
				if (initialized) {
					final BluetoothDevice device = WearableManager.getInstance().w();
					Log.i(TAG, "WearableListener: onConnectChange: device: " + device + " oldState: "
							+ stateName(oldState) + "(" + oldState + "), newState: " + stateName(newState) + "(" + newState + ")");
					workHandler.execute(new Runnable() {
						@Override
						public void run() {
							handleConnectChange(device, oldState, newState);
						}
					});
				}
			}
		}

		@Override
		public void onDeviceChange(BluetoothDevice device) {
			Log.i(TAG, "WearableListener: onDeviceChange: " + device);
			// Non-null devices are reported to listeners through onConnectDevice.
			if (device != null) {
				notifyConnectDevice(device);
			}
		}

		@Override
		public void onDeviceScan(BluetoothDevice device) {
		}

		@Override
		public void onModeSwitch(int newMode) {
			Log.i(TAG, "WearableListener: onModeSwitch: " + modeName(newMode) + "(" + newMode + ")");
		}
	};

	/**
	 * Default listener that sendMtkCommand installs on commands without one; only an MtkCommand
	 * whose result packet has data reaches listeners, and failures are dropped.
	 */
	private final com.obvelio.fundo.Cmd.Listener mtkCmdListener = new com.obvelio.fundo.Cmd.Listener() {
		@Override
		public void onDone(ConnectionMarker conn, com.obvelio.fundo.Cmd cmd, List<Pkt> result) {
			if (cmd instanceof MtkCommand) {
				MtkPkt reply = ((MtkCommand) cmd).getResultPkt();
				if (reply != null) {
					byte[] data = reply.data;
					if (data != null) {
						notifyCommandReceived(data);
					}
				}
			}
		}

		@Override
		public void onFailure(@Nullable ConnectionMarker conn, com.obvelio.fundo.Cmd cmd, Throwable err) {
		}

		@Override
		public void onPreSend(ConnectionMarker conn, com.obvelio.fundo.Cmd cmd) {
		}

		@Override
		public void onReceive(ConnectionMarker conn, com.obvelio.fundo.Cmd cmd, Pkt reply) {
		}

		@Override
		public void onSent(ConnectionMarker conn, com.obvelio.fundo.Cmd cmd, boolean done) {
		}
	};

	/**
	 * Adapts scanner results for callers of startScan. Each result is parsed with the current
	 * feature flags, unparsable ones are dropped, and a batch is forwarded only if at least one
	 * device remains.
	 */
	private class LeScanCallbackWrapper extends ScanCallback {
		private final com.valbelia.bluetooth.callback.ScanCallback callback;

		LeScanCallbackWrapper(com.valbelia.bluetooth.callback.ScanCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onBatchScanResults(@NonNull List<ScanResult> results) {
			List<BluetoothLeDevice> bles = new ArrayList<>();
			for (ScanResult result : results) {
				BluetoothLeDevice ble = BleDeviceMatcher.parseDeviceFromScanResultWithFlags(result, featureFlags);
				if (ble != null) {
					bles.add(ble);
				}
			}
			if (!bles.isEmpty()) {
				callback.onBatchScanResults(bles);
			}
		}

		@Override
		public void onScanFailed(int errorCode) {
			callback.onScanFailed(errorCode);
		}

		@Override
		public void onScanResult(int callbackType, @NonNull ScanResult result) {
			BluetoothLeDevice ble = BleDeviceMatcher.parseDeviceFromScanResultWithFlags(result, featureFlags);
			if (ble != null) {
				callback.onScanResult(callbackType, ble);
			}
		}
	}

	@Deprecated
	boolean unpairLegacy(BluetoothDevice device) {
		// Null counts as already unpaired.
		if (device == null) return true;
		synchronized (this) {          // 延迟初始化
			if (pairHelper == null) {
				pairHelper = new HidConnectUtil(context);
			}
		}
		boolean unpair = PairUtil.unPair(device);
		// If the plain unpair fails and HID control is allowed (API level below 28), the HID
		// disconnect result is returned instead.
		return !unpair && canConnectHid() ? pairHelper.disconnect(device) : unpair;
	}

	@Deprecated
	boolean pairLegacy(BluetoothDevice device) {
		if (device == null) return false;
		boolean pair;
		synchronized (this) {          // 延迟初始化
			if (pairHelper == null) {
				pairHelper = new HidConnectUtil(context);
			}
		}
		// Pairs only when not yet bonded. On API levels below 28 the HID connect result replaces
		// the pairing result.
		if (!pairHelper.isBonded(device)) {                         // 是否设备已经配对
			pair = PairUtil.pair(device);
		} else {
			pair = true;
		}
		return canConnectHid() ? pairHelper.connect7(device) : pair;
	}

	private boolean canConnectHid() {
		// For example sdkVersion 28 or higher gives false and 27 gives true; the log gives the
		// reason.
		if (sdkVersion >= 28) {
			Log.i(TAG, "hidConnect: Android Pie (Android 9) do not support connect HID programmatically");
			return false;
		}
		return true;
	}

	boolean unpairDevice(BluetoothDevice device) {
		// Null counts as unpaired; unlike unpairLegacy there is no HID fallback.
		if (device == null) return true;
		return PairUtil.unPair(device);
	}

	void clearBondInfo() {
		// Clearing the saved address makes the next checkBondAuth see no match, so the bond
		// request is sent again.
		FunDoPreferences.saveAuthedDevice(context, (BluetoothDevice) null);
	}

	synchronized boolean connect(BluetoothLeDevice target, @Nullable Boolean pair,
								 boolean encrypt, boolean boundAuth) {
		// Returns false when the target is null or unsupported, MTK is disabled for an MTK target,
		// the adapter is missing or off, or a connect to the same device is in progress. Returns
		// true when already connected or once a connect has been started.
		if (target == null) {
			Log.e(TAG, "connect: BluetoothLeDevice unspecified");
			return false;
		}

		String deviceTypeName = KCTBluetoothManager.getDeviceTypeName(target.getDeviceType());
		Log.i(TAG, "connect(" + target.getDevice() + "(deviceType=" + deviceTypeName + "=" + target.getDeviceCategory() + "|" + target.getDeviceMode() + "), shouldPairBeforeConnectGatt=" + pair + ", encryptIfSupported=" + encrypt + ", boundAuthIfSupported=" + boundAuth + ")");
		// A type with no name, or type 0, is refused before any field of target is changed.
		if (deviceTypeName == null || target.getDeviceType() == 0) {
			Log.e(TAG, "deviceType not supported");
			return false;
		}

		if ((featureFlags & 0x20000000000L) != 0L && target.isMtkCategory()) {
			Log.e(TAG, "MTK category device is disabled!");
			return false;
		}

		// A null pair keeps the target's own pair-before-connect setting, while encrypt and
		// boundAuth always overwrite.
		if (pair != null) {
			target.setShouldPairBeforeConnectGatt(pair);
		}
		target.setEncryptIfSupported(encrypt);
		target.setBoundAuthIfSupported(boundAuth);

		// These adapter checks come after the setters, so a refused call still leaves the new
		// flags on target.
		if (this.bluetoothAdapter == null) {
			Log.w(TAG, "BluetoothAdapter not initialized");
			return false;
		}

		if (!this.bluetoothAdapter.isEnabled()) {
			Log.w(TAG, "BluetoothAdapter is not enable");
			return false;
		}

		boolean deviceChanged;
		if (lastDevice != null) {
			// Same device and type: the existing Conn and cached compat values are kept. The
			// in-progress and connected checks apply only while connectedDevice is still set.
			if (lastDevice.equals(target) && lastDevice.getDeviceType() == target.getDeviceType()) {
				if (connectedDevice != null) {
					// if already connecting, do nothing
					if (connectState == 2) {
						Log.i(TAG, "connect: " + target.getDevice() + ": already in connecting");
						return false;
					}
					if (connectState == 3) {
						Log.i(TAG, "connect: " + target.getDevice() + ": already connected");
						return true;
					}
				}
				targetDevice = target;
				lastDevice = target;
				connectedDevice = target;
				deviceChanged = false;
			} else {
				// New device: the old Conn is disconnected and closed 100 ms later, cached values
				// and the saved bond address are reset, and a bonded old LE-category device has
				// its bond removed.
				BluetoothLeDevice oldDevice = lastDevice;
				targetDevice = target;
				lastDevice = target;
				connectedDevice = target;
				Conn oldConn = conn;
				if (oldConn != null) {
					conn = null;
					oldConn.disconnect3();
					oldConn.closeDelayed(100L);
				}
				resetConnectionState();
				if (oldDevice.isKctLeCategory() && oldDevice.getDevice().getBondState() == BluetoothDevice.BOND_BONDED) {
					PairUtil.removeBond(oldDevice.getDevice());
				}
				deviceChanged = true;
			}
		} else {
			targetDevice = target;
			lastDevice = target;
			connectedDevice = target;
			resetConnectionState();
			deviceChanged = true;
		}

		// 变成 STATE_CONNECTING 状态
		connectState = 2;
		// Notified directly rather than through setConnectStateAndNotify, so listeners hear state
		// 2 even when the state was already 2.
		notifyConnectState(0, 2);

		if (connectedDevice.isMtkCategory()) {
			// MTK path: the wearable stack is started if needed and any GATT Conn is dropped,
			// because only one transport is used at a time.
			initWearable();
			Conn oldConn = conn;
			if (oldConn != null) {
				conn = null;
				oldConn.disconnect3();
				oldConn.closeDelayed(100L);
			}
			// Read before the disconnect below. On a device change with this value 2 or 3 no tasks
			// are scheduled, and handleConnectChange reschedules them when the wearable reports an
			// event for a different device.
			final int state = WearableManager.getInstance().s();
			if (deviceChanged) {
				// 断开当前连接
				disconnectWearable();
				// 如果正在连接中，且不是新指定的设备，不做任何处理
				if (state == 2 || state == 3) {
					return true;
				}
			}
			// 切换默认模式
			scheduleSwitchMode();
			// 指定连接设备
			scheduleSetRemoteDevice();
			// 建立连接
			scheduleConnectWearable();
			return true;
		}
		// LE path: connectGatt reuses the existing Conn for the same device or creates one after
		// the reset above.
		connectGatt(target);
		return true;
	}

	private void scheduleConnectWearable() {
		workHandler.cancel(connectTask);
		workHandler.executeDelayed(connectTask, 300L);
	}

	private synchronized void disconnectWearable() {
		// Only acts when the stack is initialised and w() returns a device; a thrown disconnect is
		// logged and EXCDController is still told of the disconnect.
		if (initialized && WearableManager.getInstance().w() != null) {
			Log.i(TAG, "WearableManager.getInstance().disconnect()");
			try {
				WearableManager.getInstance().disconnect();
			} catch (Throwable err) {
				Log.w(TAG, "WearableManager.getInstance().disconnect(): " + err, err);
			}
			EXCDController.getInstance(mtkListener).onDisconnect();
		}
	}

	private void scheduleSetRemoteDevice() {
		workHandler.cancel(setRemoteDeviceTask);
		workHandler.executeDelayed(setRemoteDeviceTask, 250L);
	}

	private void scheduleSwitchMode() {
		workHandler.cancel(switchModeTask);
		workHandler.executeDelayed(switchModeTask, 200L);
	}

	private void scheduleDeviceCheck(long delay) {
		workHandler.cancel(deviceCheckTask);
		// A delay of zero or less runs the check at once on the calling thread, which then also
		// takes the instance monitor.
		if (delay > 0L) {
			workHandler.executeDelayed(deviceCheckTask, delay);
		} else {
			deviceCheckTask.run();
		}
	}

	private synchronized void initWearable() {
		// With MTK disabled nothing is started, not even the cancel of a pending teardown.
		if ((featureFlags & 0x20000000000L) != 0L) {
			return;
		}
		// Cancelled before the initialised check, so a connect also stops a teardown scheduled by
		// an earlier disconnect.
		workHandler.cancel(deviceCheckTask);
		if (initialized) {
			return;
		}
		// 初始化
		initialized = true;
		Log.i(TAG, "WearableManager.getInstance().init()");
		if (WearableManager.getInstance().init(
				Boolean.TRUE,
				context,
				"we had",
				Utils.getResId(context, "xml", "wearable_config"))) {
			Log.i(TAG, "initWearableManager: WearableManager.getInstance().init result success");
		} else {
			Log.e(TAG, "initWearableManager: WearableManager.getInstance().init result failure");
		}
		// EXCDController, CoreController and, with flag 0x80000000000, ExtensionController are
		// passed to f(), and the listener to F(); release0 passes the same objects to G() and J().
		WearableManager.getInstance().f(EXCDController.getInstance(mtkListener));
		WearableManager.getInstance().f(CoreController.getInstance(context));
		if ((featureFlags & 0x80000000000L) != 0L) {
			WearableManager.getInstance().f(ExtensionController.getInstance(context));
		}
		WearableManager.getInstance().F(wearableListener);
	}

	private void checkNotificationAllowed(final int reasonCode) {
		// lastKey is updated before the other checks, so a call skipped by them still uses up its
		// code.
		if (lastKey == reasonCode) {
			return;
		}
		lastKey = reasonCode;
		// With flag 0x10000000000000 the server check is off entirely, and sendRawBytes does not
		// look at sendBlocked either.
		if ((featureFlags & 0x10000000000000L) != 0L) return;

		final String key = appKey;
		final String secret = appSecret;
		final BluetoothLeDevice ble = connectedDevice;
		// Once sendBlocked holds a result, no further checks are made for the lifetime of this
		// object.
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(secret) || sendBlocked != null) return;

		// Runs on BackgroundExecutor because it makes a network call. The signed verify URL
		// carries the key, secret, device address and name (null with no device) and the reason
		// code.
		BackgroundExecutor.execute(new Runnable() {
			private final byte[] expected = {};

			@Override
			public void run() {
				try {
					ApiUrlSigner signer = ApiUrlSigner.getInstance(context);
					String json = CodecUtils.fetchText(signer.getVerifyUrl(key, secret,
							ble != null ? ble.getAddress() : null, ble != null ? ble.getName() : null,
							Integer.valueOf(reasonCode)));
					if (!TextUtils.isEmpty(json)) {
						JSONObject resp = new JSONObject(json);
						// Sending is blocked only when success is false and the code matches; a
						// true success always unblocks.
						final boolean blocked = !resp.getBoolean("success") && new String(expected).equals(resp.getString("code"));
						Log.v(TAG, "" + String.valueOf(sendBlocked) + " -> " + blocked);
						// The result is written on the work handler. A failed request or a parse
						// error is only logged, so sendBlocked stays null and a later different
						// code tries again.
						workHandler.execute(new Runnable() {
							@Override
							public void run() {
								sendBlocked = blocked;
							}
						});
					}
				} catch (Throwable err) {
					Log.v(TAG, "" + Utils.getErrorString(err));
				}
			}
		});
	}

	@Deprecated
	void registerLegacyCallback(boolean registered, LegacyCallback callback) {
	}

	void unregisterConnectListener(@NonNull IConnectListener listener) {
		// Removing the last listener also unregisters the adapter state receiver.
		synchronized (connectListeners) {
			connectListeners.remove(listener);
			if (connectListeners.isEmpty()) {
				if (stateReceiver != null) {
					context.unregisterReceiver(stateReceiver);
					stateReceiver = null;
				}
			}
		}
	}

	// 连接状态监听
	void registerConnectListener(@NonNull IConnectListener listener) {
		synchronized (connectListeners) {
			if (!connectListeners.contains(listener)) {
				connectListeners.add(listener);
			}
			// One receiver for ACTION_STATE_CHANGED is created, with this helper passed to it,
			// only when none exists.
			if (!connectListeners.isEmpty() && stateReceiver == null) {
				stateReceiver = new BluetoothStateReceiver(context, this);
				IntentFilter filter = new IntentFilter();
				filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
				context.registerReceiver(stateReceiver, filter);
			}
		}
	}

	/**
	 * Each listener gets its own posted runnable on the work handler when flag 0x400000000 is set,
	 * and on the main handler otherwise.
	 */
	private void notifyConnectState(final int errcode, final int toState) {
		Log.d(TAG, "onConnectState(" + errcode + ", " + toState + ")");
		List<IConnectListener> listeners;
		synchronized (connectListeners) {
			listeners = new ArrayList<>(connectListeners);
		}
		HandlerBase handler = ((featureFlags & 0x400000000L) != 0L) ? workHandler : mainHandler;
		for (final IConnectListener listener : listeners) {
			handler.execute(new Runnable() {
				@Override
				public void run() {
					listener.onConnectState(errcode, toState);
				}
			});
		}
	}

	private void notifyConnectDevice(final BluetoothDevice device) {
		Log.d(TAG, "onConnectDevice(" + device + ")");
		List<IConnectListener> listeners;
		synchronized (connectListeners) {
			listeners = new ArrayList<>(connectListeners);
		}
		HandlerBase handler = ((featureFlags & 0x400000000L) != 0L) ? workHandler : mainHandler;
		for (final IConnectListener listener : listeners) {
			handler.execute(new Runnable() {
				@Override
				public void run() {
					listener.onConnectDevice(device);
				}
			});
		}
	}

	private void notifyScanDeviceAsync(final BluetoothLeDevice ble) {
		List<IConnectListener> listeners;
		synchronized (connectListeners) {
			listeners = new ArrayList<>(connectListeners);
		}
		HandlerBase handler = ((featureFlags & 0x400000000L) != 0L) ? workHandler : mainHandler;
		for (final IConnectListener listener : listeners) {
			handler.execute(new Runnable() {
				@Override
				public void run() {
					listener.onScanDevice(ble);
				}
			});
		}
	}

	/**
	 * Uses mask 0x600000000, so either bit 0x200000000 or 0x400000000 moves command delivery to
	 * the work handler. For example flags 0x200000000 send commands to the work handler but state
	 * changes to the main one.
	 */
	private void notifyCommandReceived(final byte[] commands) {
		List<IConnectListener> listeners;
		synchronized (connectListeners) {
			listeners = new ArrayList<>(connectListeners);
		}
		HandlerBase handler = ((featureFlags & 0x600000000L) != 0L) ? workHandler : mainHandler;
		for (final IConnectListener listener : listeners) {
			handler.execute(new Runnable() {
				@Override
				public void run() {
					listener.onCommand_d2a(commands);
				}
			});
		}
	}

	private void notifyPacketsReceived(List<FunDoPkt> packets) {
		List<IConnectListener> listeners;
		synchronized (connectListeners) {
			listeners = new ArrayList<>(connectListeners);
		}
		HandlerBase handler = ((featureFlags & 0x600000000L) != 0L) ? workHandler : mainHandler;
		// Each packet is serialised once and posted to every listener before the next packet, so
		// each listener receives the packets in list order.
		for (FunDoPkt pkt : packets) {
			final byte[] raw = pkt.toBytes();
			for (final IConnectListener listener : listeners) {
				handler.execute(new Runnable() {
					@Override
					public void run() {
						listener.onCommand_d2a(raw);
					}
				});
			}
		}
	}

	synchronized int getConnectState() {
		return connectState;
	}

	synchronized List<BluetoothLeDevice> getConnectedDevices() {
		List<BluetoothLeDevice> devices;
		// Holds one device only in state 3 with a selected device; otherwise the list is empty.
		if (connectState == 3 && connectedDevice != null) {
			devices = new ArrayList<>(1);
			devices.add(connectedDevice);
		} else {
			devices = new ArrayList<>(0);
		}
		return devices;
	}

	synchronized BluetoothLeDevice getTargetDevice() {
		return this.targetDevice;
	}

	Context getContext() {
		return context;
	}

	synchronized int getDeviceType() {
		BluetoothLeDevice device = targetDevice;
		// 0 when no connect has been requested yet.
		return device == null ? 0 : device.getDeviceType();
	}

	/**
	 * False with no target or for MTK targets, true for a target in DFU mode, and otherwise true
	 * only when the current Conn belongs to the same device and reports bootloader mode.
	 */
	boolean isDeviceReady() {
		BluetoothLeDevice device;
		Conn pairConn;
		synchronized (this) {
			device = targetDevice;
			pairConn = conn;
		}
		if (device == null) {
			return false;
		}
		if (device.isMtkCategory()) {
			return false;
		}
		if (device.isDfuMode()) {
			return true;
		}
		if (pairConn == null || !pairConn.getDevice().equals(device.getDevice())) {
			return false;
		}
		return pairConn.isBootloaderMode();
	}

	boolean isConnectionOpen() {
		synchronized (this) {
			// True only when a Conn exists and hasRxPacketLen() is true for it.
			return conn != null && conn.hasRxPacketLen();
		}
	}

	byte[] getDeviceInfoBytes() throws Exception {
		// Decodes the stored flash data string from ApiUrlSigner with CodecUtils; decoding errors
		// propagate.
		return CodecUtils.decodeBytes(ApiUrlSigner.getInstance(context).getFlashData2());
	}

	private String scanModeName(int scanMode) {
		// Used only for the startScan log; null settings are logged as mode 0.
		switch (scanMode) {
			case -1:
				return "SCAN_MODE_OPPORTUNISTIC";
			case 0:
				return "SCAN_MODE_LOW_POWER";
			case 1:
				return "SCAN_MODE_BALANCED";
			case 2:
				return "SCAN_MODE_LOW_LATENCY";
			default:
				return "SCAN_MODE_unknown";
		}
	}

	private void sendRawCommand(byte[] data) {
		sendMtkCommand(new MtkCommand(data));
	}

	private void sendMtkCommand(MtkCommand cmd) {
		// Installs the default listener only when the command has none, with callbacks off the
		// main thread.
		if (cmd.getListener() == null) {
			cmd.setCallbackOnMainThread(false);
			cmd.setListener(mtkCmdListener);
		}
		EXCDController.getInstance(mtkListener).submitCmd(cmd);
	}

	boolean sendRawBytes(byte[] commands, boolean receiveRspRequired, Long rspTimeout, boolean retryIgnored) {
		Conn pairConn = null;
		boolean connected = false;
		// The device, state and Conn are read under the monitor and the sending happens after it
		// is released.
		synchronized (this) {
			BluetoothLeDevice device;
			// No selected device means nothing is sent and false is returned.
			if ((device = connectedDevice) == null) {
				Log.w(TAG, "a2d(bytes): bluetooth is not connected: LeDevice is null");
				return false;
			}
			// 判断方式：当前已连接状态
			if (device.isKctLeCategory() && connectState == 3 &&
					(pairConn = conn) != null) {
				connected = true;
			} else {
				// MTK devices have no Conn, so a null pairConn with connected true selects the MTK
				// path below.
				connected = device.isMtkCategory() && connectState == 3;
				pairConn = null;
			}
		}
		if (connected) {
			if ((featureFlags & 0x10000000000000L) == 0L) {
				Boolean blocked = sendBlocked;
				// A null result, meaning no check has finished, still allows sending; only an
				// explicit true refuses.
				if (blocked != null && blocked) {
					Log.v(TAG, "");
					return false;
				}
			}
			if (pairConn == null) {
				sendRawCommand(commands);
				return true;
			}
			// Bytes are parsed into a packet, with retryIgnored passed to the parser, and alarm
			// clock packets are converted to the format the device reported before sending with
			// the requested response and timeout.
			Pkt pkt = convertAlarmPacket(Pkt.Parser.parse(commands, retryIgnored));
			sendCmdBuilderOnConn(conn, Cmd.builder(pkt).setResponseRequired(Boolean.valueOf(receiveRspRequired)).setTimeout(rspTimeout));
			return true;
		}
		Log.d(TAG, "a2d(bytes): bluetooth is not connected: no connection");
		return false;
	}

	boolean sendCmdBuilder(Cmd.Builder builder) {
		return sendCmd(builder.build());
	}

	synchronized boolean sendCmdToDevice(BluetoothLeDevice ble, final Cmd cmd) {
		// A different device than the target is not sent to. Its failure goes asynchronously to
		// the command's callback as IOException "not connect", and true is returned.
		if (!ble.equals(targetDevice)) {
			final com.obvelio.fundo.Cmd.Listener listener = cmd.getCallback();
			if (listener != null) {
				HandlerBase handler = cmd.callbackOnMainThread() ? mainHandler : workHandler;
				handler.execute(new Runnable() {
					@Override
					public void run() {
						listener.onFailure(null, cmd, new IOException("not connect"));
					}
				});
			}
			return true;
		}
		return sendCmd(cmd);
	}

	/**
	 * Routes by device kind: MTK devices accept only MtkCommand and LE devices only Cmd. A
	 * mismatch or no connection is reported asynchronously to the command's listener and returns
	 * true, or returns false when the command has no listener.
	 */
	boolean sendCmd(final com.obvelio.fundo.Cmd cmd) {
		synchronized (this) {
			Conn pairConn = null;
			boolean connected;
			synchronized (this) {
				BluetoothLeDevice ble;
				if ((ble = connectedDevice) == null) {
					Log.w(TAG, "exec(cmd): bluetooth is not connected: LeDevice is null");
					return false;
				}
				if (ble.isKctLeCategory() && connectState == 3 &&
						(pairConn = conn) != null) {
					connected = true;
				} else {
					connected = ble.isMtkCategory() && connectState == 3;
					pairConn = null;
				}
			}
			Throwable err;
			if (connected) {
				if (pairConn == null) {
					if (cmd instanceof MtkCommand) {
						sendMtkCommand((MtkCommand) cmd);
						return true;
					}
					Log.w(TAG, "exec: Not MTK cmd");
					err = new InvalidObjectException("not correct request command: expect MTK");
				} else {
					if (cmd instanceof Cmd) {
						sendCmdOnConn(conn, (Cmd) cmd);
						return true;
					}
					Log.w(TAG, "exec: Not BLE cmd");
					err = new InvalidObjectException("not correct request command: expect BLE");
				}
			} else {
				Log.d(TAG, "exec(cmd): bluetooth is not connected: no connection");
				err = new IOException("not connect");
			}
			// Failures are posted to the main or work handler as the command asks and report a
			// null connection.
			final com.obvelio.fundo.Cmd.Listener listener = cmd.getListener();
			if (listener != null) {
				HandlerBase handler = cmd.callbackOnMainThread() ? mainHandler : workHandler;
				final Throwable failure = err;
				handler.execute(new Runnable() {
					@Override
					public void run() {
						listener.onFailure(null, cmd, failure);
					}
				});
				return true;
			}
			return false;
		}
	}

	void sendCmdOnConn(@NonNull Conn target, @NonNull Cmd cmd) {
		// Commands without a callback get compatCmdListener, so their replies still reach connect
		// listeners.
		if (cmd.getCallback() == null) {
			cmd.setCallbackOnMainThread(false);
			cmd.setCallback(compatCmdListener);
		}
		target.sendCmd(cmd);
	}

	void sendCmdBuilderOnConn(@NonNull Conn target, @NonNull Cmd.Builder builder) {
		sendCmdOnConn(target, builder.build());
	}

	private void connectGatt(BluetoothLeDevice ble) {
		// A Conn is created only when none exists; the same-device branch of connect() reuses the
		// one already there.
		if (conn == null) {
			conn = new Conn(context, ble, workHandler, connListener, (featureFlags & 0x10000L) != 0L);
		}
		final long MINIMUM_CONNECT_INTERVAL_MILLIS = 300L;
		// Example: the scan stopped at 10000 ms and now is 10120 ms, so delay is 180 ms; more than
		// 300 ms after the stop the delay is clamped to 0.
		long delay = lastScanStopTime + MINIMUM_CONNECT_INTERVAL_MILLIS - SystemClock.elapsedRealtime(); // connect must after stopScan
		if (delay < 0L) delay = 0L;
		final Conn target = conn;
		workHandler.executeDelayed(new Runnable() {
			@Override
			public void run() {
				synchronized (BtHelper.this) {
					// If a disconnect or device change replaced conn during the delay, the
					// scheduled connect is dropped.
					if (target != conn) return;
				}
				target.connect();
			}
		}, delay);
	}

	private void resetConnectionState() {
		// Called only when the device changes; unlike the reset in onConnectionState it also
		// clears the saved bond address.
		gpsChipType = 0;
		weatherSupportType = 1;
		longMessageSupported = null;
		alarmClockVersion = null;
		cachedWatchFaceInfo = null;
		clearBondInfo();
	}

	private void queryCompatInfo(final Conn target) {
		// The address is saved before the query, so on later connections to this address
		// checkBondAuth finds a match and can go straight to compat info.
		FunDoPreferences.saveAuthedDevice(context, target.getDevice());
		// cmd 20 with priority 1, response required and no ack; the first send notifies state 3,
		// before any reply arrives.
		sendCmdBuilderOnConn(target, Cmd.builder(CompatInfoPkt.builder().cmd(20)).setResponseRequired(Boolean.TRUE)
				.setPriority(Integer.valueOf(1)).setAckRequired(Boolean.FALSE).setCallback(new Cmd.Callback() {
					boolean notified;

					@Override
					public void sent(Conn conn, Cmd cmd, boolean success) {
						// Guards against a second send of the same command reporting state 3
						// again.
						if (notified) return;
						notified = true;
						setConnectStateAndNotify(0, 3);
					}

					@Override
					public void done(Conn conn, Cmd cmd, List<Pkt> replies) {
						synchronized (BtHelper.this) {
							// Replies for a Conn that is no longer current are ignored.
							if (BtHelper.this.conn != conn) return;
						}
						if (replies.isEmpty()) return;
						Pkt pkt = replies.get(0);
						if (!(pkt instanceof CompatInfoPkt)) return;
						FunDoPkt f = (CompatInfoPkt) pkt;
						// Only a CompatInfoPkt with cmd 21 as the first reply is used; anything
						// else leaves the defaults in place.
						if (f.getCmd() != 21) return;
						byte[] data = f.getPayload();
						// Fields are taken only when the payload is long enough, as unsigned
						// bytes. For example a 5-byte payload ending 0x02, 0x03 gives GPS chip
						// type 2 and weather type 3, while long message support stays null and the
						// alarm version reads as 0.
						if (data.length >= 4) {
							gpsChipType = data[3] & 0xFF;
						}
						if (data.length >= 5) {
							weatherSupportType = data[4] & 0xFF;
						}
						if (data.length >= 7) {
							longMessageSupported = (data[6] & 0xFF) == 1;
						}
						if (data.length >= 10) {
							alarmClockVersion = data[9] & 0xFF;
						}
						Log.i(TAG, "COMPAT_INFO: GPSChipType=" + gpsChipType
								+ " weatherSupportType=" + weatherSupportType
								+ " supportLongMessagePush=" + String.valueOf(longMessageSupported)
								+ " alarmClockVersion=" + String.valueOf(alarmClockVersion));
					}

					@Override
					public void failed(@Nullable Conn conn, Cmd cmd, Throwable err) {
						synchronized (BtHelper.this) {
							if (BtHelper.this.conn != conn) return;
						}
						// A failure is only logged; the state has already been reported as 3 when
						// the command was sent.
						Log.v(TAG, target.getDevice() + ": COMPAT_INFO: onFailure: " + Utils.getErrorString(err));
					}
				}));
	}

	private void checkBondAuth(Conn target) {
		String savedAddr = FunDoPreferences.getAuthedDeviceAddress(context);
		// The second flag is true when this device's address equals the one saved after the last
		// successful handshake.
		requestBondAuth(target, target.isBondRequired(), target.getDevice().getAddress().equals(savedAddr));
	}

	private void requestBondAuth(final Conn target, boolean pairRequired, boolean bondAuth) {
		// Skips the bond request when the Conn does not require bonding and the address matches
		// the saved one.
		if (!pairRequired && bondAuth) {
			queryCompatInfo(target);
			return;
		}
		boolean contentEncrypted = (featureFlags & 0x1000000L) != 0L;
		if (contentEncrypted) bondAuth = true;
		// A Conn that requires bonding sends an empty payload; otherwise the packet has no
		// payload.
		byte[] payload = pairRequired ? new byte[]{} : null;
		// cmd 85 with a 15 s timeout and priority 0; sending it reports state 5.
		sendCmdBuilderOnConn(target, Cmd.builder(BondAuthPkt.builder().cmd(85).payload(payload)).setResponseRequired(Boolean.TRUE).setTimeout(Long.valueOf(15000L)).setPriority(Integer.valueOf(0)).setAckRequired(Boolean.FALSE).setCallback(new Cmd.Callback() {
			@Override
			public void sent(Conn conn, Cmd cmd, boolean success) {
				setConnectStateAndNotify(0, 5);
			}

			@Override
			public void done(Conn conn, Cmd cmd, List<Pkt> result) {
				synchronized (BtHelper.this) {
					if (BtHelper.this.conn != conn) return;
				}
				if (!result.isEmpty()) {
					Pkt pkt = result.get(0);
					if (pkt instanceof BondAuthPkt) {
						FunDoPkt resp = (BondAuthPkt) pkt;
						// A cmd 86 reply whose first byte is 1 accepts and continues to compat
						// info. Any other first byte rejects, reports state 6 and disconnects. An
						// empty payload or another reply type falls through to the default accept.
						if (resp.getCmd() == 86) {
							byte[] data = resp.getPayload();
							if (data.length >= 1) {
								if (data[0] == 1) {
									Log.i(TAG, conn.getDevice() + ": BOND_AUTH: accept");
									queryCompatInfo(conn);
									return;
								}
								Log.e(TAG, conn.getDevice() + ": BOND_AUTH: rejected");
								setConnectStateAndNotify(0, 6);
								conn.disconnect3();
								return;
							}
						}
					}
				}
				Log.i(TAG, conn.getDevice() + ": BOND_AUTH: default accept");
				queryCompatInfo(conn);
			}

			@Override
			public void failed(@Nullable Conn conn, Cmd cmd, Throwable err) {
				synchronized (BtHelper.this) {
					if (BtHelper.this.conn != conn) return;
				}
				Boolean reconnect;
				String reason;
				// Cancel, timeout and errors other than IOException still continue with the compat
				// info query. An IOException saying disconnected or not connected yet does
				// nothing, and any other IOException disconnects.
				if (err instanceof OperationCanceledException) {
					reason = EMPTY_B;
					reconnect = true;
				} else if (err instanceof TimeoutException) {
					reason = EMPTY_B;
					reconnect = true;
				} else if (err instanceof IOException) {
					String msg = err.getMessage();
					reconnect = "disconnected".equals(msg) || "not connected yet".equals(msg) ? null : Boolean.FALSE;
					reason = EMPTY_B + Utils.getErrorString(err);
				} else {
					reconnect = true;
					reason = EMPTY_B + Utils.getErrorString(err);
				}
				Log.w(TAG, target.getDevice() + ": " + reason);
				if (reconnect == null) return;
				if (reconnect) {
					queryCompatInfo(target);
				} else {
					target.disconnect3();
				}
			}
		}));
	}

	private synchronized void closeStaleConnections(Conn target) {
		// A ready Conn that is no longer current disconnects itself and leaves staleConns alone.
		if (target != conn) {
			target.disconnect3();
			return;
		}
		if (!staleConns.isEmpty()) {
			Log.i(TAG, "onCharacteristicWriteIsWorking: close old Conn (total " + staleConns.size() + ")");
			for (Conn stale : staleConns) {
				stale.disconnect3();
			}
			staleConns.clear();
		} else {
			Log.i(TAG, "onCharacteristicWriteIsWorking");
		}
	}

	private synchronized void onConnectionClosed(final Conn target, final int old, final int errcode) {
		Conn current = conn;
		if (target != current) {
			target.close();
			return;
		}
		// When the previous state was 4 the reported code is -2 instead of the Conn's error code.
		int reasonCode = old == 4 ? -2 : errcode;
		current.close();
		conn = null;
		// lastDevice is kept, so a reconnect to the same device keeps the saved bond and cached
		// values.
		connectedDevice = null;
		setConnectStateAndNotify(reasonCode, 4);
	}

	private synchronized void onConnectionDropped(Conn target, int reasonCode) {
		if (target != conn) {
			Log.d(TAG, target.getDevice() + ": we do not connect this devices, maybe disconnected");
			target.disconnect3();
			return;
		}
		// For example -3 reports state 9; codes outside -1 to -4 leave the state unchanged, and no
		// case clears conn.
		switch (reasonCode) {
			case -4:
				setConnectStateAndNotify(0, 10);
				break;
			case -3:
				setConnectStateAndNotify(0, 9);
				break;
			case -2:
				setConnectStateAndNotify(0, 8);
				break;
			case -1:
				setConnectStateAndNotify(0, 7);
				break;
			default:
				break;
		}
	}

	private synchronized void onConnectionError(Conn target, int errcode) {
		if (target != conn) {
			Log.d(TAG, target.getDevice() + ": we do not connect this devices, maybe disconnected");
			target.disconnect3();
			return;
		}
		setConnectStateAndNotify(errcode, 2);
	}

	private synchronized void onGattPermissionFailed(Conn target) {
		if (target != conn) {
			target.disconnect3();
			return;
		}
		// The Conn is kept in staleConns rather than closed and is disconnected later by
		// closeStaleConnections or disconnect().
		Log.i(TAG, "onBtGattGattServicePermissionCheckFailed: save this Conn (already has " + staleConns.size() + "), then notify upper layer disconnected");
		staleConns.add(target);
		conn = null;
		connectedDevice = null;
		setConnectStateAndNotify(-8, 4);
	}

	private synchronized void onConnIntEvent(Conn target, int errcode) {
	}

	private void postDeviceChange(final BluetoothLeDevice device) {
		// Moves scan results to the work handler, from where notifyScanDeviceAsync posts them
		// again to the listener handler.
		workHandler.execute(new Runnable() {
			@Override
			public void run() {
				notifyScanDeviceAsync(device);
			}
		});
	}

	private synchronized void onConnectionState(Conn target, int state) {
		if (target != conn) {
			Log.d(TAG, target.getDevice() + ": we do not connect this devices, maybe disconnected");
			target.disconnect3();
			return;
		}
		// Cached compat values are reset on each connection, but the saved bond address is left
		// alone.
		gpsChipType = 0;
		weatherSupportType = 1;
		longMessageSupported = null;
		alarmClockVersion = null;
		cachedWatchFaceInfo = null;

		notifyConnectDevice(target.getDevice());

		// A device in DFU mode skips the handshake and is reported connected at once, with the
		// Conn's value passed as the error code.
		if (target.getBleDevice().isDfuMode()) {
			setConnectStateAndNotify(state, 3);
			return;
		}

		// Conns that need bonding go through checkBondAuth, the others straight to the compat info
		// query.
		if (target.isBondRequired()) {
			checkBondAuth(target);
		} else {
			queryCompatInfo(target);
		}
	}

	private synchronized void onPacketReceived(Conn target, Pkt pkt) {
		if (target != conn) {
			return;
		}
		if (connectState != 3) {
			return;
		}
		if (pkt instanceof FunDoPkt) {
			notifyCommandReceived(pkt.toBytes());
		}
	}

	private synchronized void onPacketsReceived(Conn target, List<FunDoPkt> packets) {
		if (target != conn) {
			return;
		}
		if (connectState != 3) {
			return;
		}
		notifyPacketsReceived(packets);
	}

	private void onRawBytes(Conn target, byte[] raw) {
	}

	// 断开连接
	synchronized void disconnect(BluetoothLeDevice ble, boolean sure) {
		// Parked stale connections are always closed, even when ble names another device and the
		// call then returns early.
		Log.i(TAG, "disconnect([" + ble + "], close=" + sure + ")");

		for (Conn stale : this.staleConns) {
			stale.disconnect3();
			stale.closeDelayed(100L);
		}
		this.staleConns.clear();

		// A null ble means whatever device was connected last.
		if (ble != null && !ble.equals(this.lastDevice)) {
			Log.w(TAG, "disconnect: [" + ble + "] never connect, do nothing");
			return;
		}

		if (this.lastDevice == null) {
			return;
		}

		// With a connection active, the Conn is closed 100 ms after its disconnect and the
		// wearable side is disconnected too.
		if (this.connectedDevice != null) {
			this.connectedDevice = null;
			Conn pairConn = conn;
			if (pairConn != null) {
				conn = null;
				pairConn.disconnect3();
				pairConn.closeDelayed(100L);
			}
			disconnectWearable();
		}

		// A final disconnect also forgets the device: the saved bond is cleared, an LE-category
		// device's bond is removed unless BOND_NONE, and the wearable teardown is scheduled for 3
		// s later.
		if (sure) {
			clearBondInfo();
			if (this.lastDevice.isKctLeCategory() && this.lastDevice.getDevice().getBondState() != BluetoothDevice.BOND_NONE) {
				PairUtil.removeBond(this.lastDevice.getDevice());
			}
			this.lastDevice = null;
			scheduleDeviceCheck(3000L);
		}
		// Reaching here always requests state 4; listeners are told only if the state was
		// different.
		setConnectStateAndNotify(0, 4);
	}

	@Deprecated
	void getCustomClockDialCompatInfo(Consumer<CustomClockDialCompatInfo> callback) {
		// Gathers callbacks while one firmware request is in flight and answers them together. The
		// check runnable takes the cached result, or a default info after 50 ms when the query was
		// abandoned. It empties the pending list and clears the cache so the next call queries
		// again. Each callback is finally posted on the main handler.
		final CustomClockDialCompatInfo[] result = {null};
		final HandlerBase main = this.mainHandler;
		final Runnable check = new Runnable() {
			@Override
			public void run() {
				boolean delayed;
				List<Consumer<CustomClockDialCompatInfo>> tempList;
				synchronized (BtHelper.this) {
					if (compatInfoCache == null) {
						result[0] = new CustomClockDialCompatInfo();
						delayed = true;
					} else {
						result[0] = compatInfoCache[0];
						delayed = false;
					}
					if (result[0] != null) {
						tempList = new ArrayList<>(pendingCompatCallbacks);
						pendingCompatCallbacks.clear();
					} else {
						tempList = null;
					}
					// Cleared even when a result was handed out, so results are never reused
					// between calls.
					compatInfoCache = null;
				}
				if (result[0] != null) {
					final List<Consumer<CustomClockDialCompatInfo>> pending = tempList;
					// The outer delayed runnable posts each consumer again, so callbacks run as
					// separate main-thread messages.
					main.executeDelayed(new Runnable() {
						@Override
						public void run() {
							for (final Consumer<CustomClockDialCompatInfo> consumer : pending) {
								main.execute(new Runnable() {
									@Override
									public void run() {
										consumer.accept(result[0]);
									}
								});
							}
						}
					}, delayed ? 50L : 0L);
				}
			}
		};
		synchronized (this) {
			if (callback != null && !pendingCompatCallbacks.contains(callback)) {
				pendingCompatCallbacks.add(callback);
			}
			// With a query in flight the callback only waits; with a result already stored the
			// code falls through to check.run().
			if (compatInfoCache != null) {
				// a query is already running
				if (compatInfoCache[0] == null) {
					return;
				}
			} else {
				compatInfoCache = new CustomClockDialCompatInfo[1];
				BluetoothLeDevice device = this.lastDevice;
				if (device == null) {
					Log.w(TAG, "customClockDialGetCompatInfo: not connect any device");
					compatInfoCache[0] = new CustomClockDialCompatInfo();
				} else if (device.getDeviceType() != 1) {
					Log.w(TAG, "customClockDialGetCompatInfo: this device not supported this operation");
					compatInfoCache[0] = new CustomClockDialCompatInfo();
				} else {
					if (connectState == 3) {
						Conn pairConn = conn;
						if (pairConn != null) {
							// The FirmwareInfoCallback is given the Conn and the check runnable
							// and returns without running check here.
							RequestFactory.newRequest(this).getFirmwareVersion().setConn(pairConn)
									.setSendFlag(Boolean.FALSE).send(new FirmwareInfoCallback(this, pairConn, check));
							return;
						}
					}
					Log.w(TAG, "customClockDialGetCompatInfo: not yet connected");
					// Not connected: the cache is cleared, so check.run() builds a default info
					// and delivers it after 50 ms.
					compatInfoCache = null;
				}
			}
			check.run();
		}
	}

	void getWatchFaceCompatInfo(final Consumer<WatchFaceCompatInfo> callback) {
		final HandlerBase handler = this.mainHandler;
		// Stores each result as the cached compat info and posts it to the caller on the main
		// handler; a null callback only updates the cache.
		final Consumer<WatchFaceCompatInfo> consumer1 = new Consumer<WatchFaceCompatInfo>() {
			@Override
			public void accept(final WatchFaceCompatInfo compatInfo) {
				synchronized (WatchFaceCompatInfo.class) {
					cachedWatchFaceInfo = compatInfo;
				}
				if (callback != null) {
					handler.execute(new Runnable() {
						@Override
						public void run() {
							callback.accept(compatInfo);
						}
					});
				}
			}
		};
		withConnectedDevice(new ConnectedDeviceCallback() {
			@Override
			public void onDeviceReady(@NonNull final BluetoothLeDevice ble, @Nullable final Conn pairConn) {
				WatchFaceCompatInfo cachedInfo;
				synchronized (WatchFaceCompatInfo.class) {
					cachedInfo = cachedWatchFaceInfo;
				}
				// A cached value is delivered first and the device is still queried, so the
				// callback can receive two results.
				if (cachedInfo != null) {
					consumer1.accept(cachedInfo);
				}
				if (ble.getDeviceType() == 1) {
					if (pairConn == null) {
						onDeviceUnavailable(ble);
						return;
					}
					// Two steps: the firmware version request, then the compat info request. A
					// full info needs both answers. A missing display header or an unsupported
					// reply gives an info holding only the firmware version code, and every other
					// failure gives info with -1.
					RequestFactory.newRequest(BtHelper.this).getFirmwareVersion().setConn(pairConn)
							.setSendFlag(Boolean.FALSE).send(new CommandCallback() {
						public void handleFirmwareInfo(@NonNull BluetoothLeDevice ble1, @NonNull Conn pairConn1, @NonNull Cmd cmd, @NonNull List<Pkt> pkts, @Nullable device.FirmwareInfo firmware) {
							Log.v(TAG, "watchFaceGetCompatInfo: getFirmwareInfo: " + firmware);
							if (firmware != null) {
								queryDialCompat(firmware);
								return;
							}
							Log.w(TAG, "watchFaceGetCompatInfo: getFirmwareInfo: device invalid response");
							consumer1.accept(new WatchFaceCompatInfo(-1));
						}

						private void queryDialCompat(final device.FirmwareInfo firmwareInfo) {
							RequestFactory.newRequest(BtHelper.this).getCompatInfo().setConn(pairConn).setSendFlag(Boolean.FALSE).send(new CommandCallback() {
								public void handleDisplayHeader(@NonNull BluetoothLeDevice ble2, @NonNull Conn pairConn2, @NonNull Cmd cmd, @NonNull List<Pkt> pkts, @Nullable device.DisplayHeader param) {
									Log.v(TAG, "watchFaceGetCompatInfo: customClockDialGetCompatInfo: " + param);
									if (param != null) {
										// Width, height, feature data and the legacy flag come
										// from the device header; the fifth argument is passed as
										// null.
										consumer1.accept(new WatchFaceCompatInfo(firmwareInfo.versionCode, true, param.width, param.height, null, param.data, param.legacy));
										return;
									}
									Log.w(TAG, "watchFaceGetCompatInfo: customClockDialGetCompatInfo: device invalid response");
									consumer1.accept(new WatchFaceCompatInfo(firmwareInfo.versionCode));
								}

								@Override
								public void onDone(@NonNull BluetoothLeDevice ble2, @NonNull Conn pairConn2, @NonNull Cmd cmd, @NonNull List list, @Nullable Object param) {
									handleDisplayHeader(ble2, pairConn2, cmd, list, (device.DisplayHeader) param);
								}

								@Override
								public void onFailure(@NonNull BluetoothLeDevice ble2, @Nullable Conn pairConn2, @NonNull Cmd cmd, @NonNull Throwable err) {
									Log.w(TAG, "watchFaceGetCompatInfo: customClockDialGetCompatInfo: onFailure: " + Utils.getErrorString(err));
									consumer1.accept(new WatchFaceCompatInfo(-1));
								}

								@Override
								public void onUnsupported(@NonNull BluetoothLeDevice ble2, @NonNull Conn pairConn2, @NonNull Cmd cmd, @NonNull List<Pkt> pkts) {
									Log.w(TAG, "watchFaceGetCompatInfo: customClockDialGetCompatInfo: onUnsupported");
									consumer1.accept(new WatchFaceCompatInfo(firmwareInfo.versionCode));
								}
							});
						}

						@Override
						public void onDone(@NonNull BluetoothLeDevice ble1, @NonNull Conn pairConn1, @NonNull Cmd cmd, @NonNull List list, @Nullable Object param) {
							handleFirmwareInfo(ble1, pairConn1, cmd, list, (device.FirmwareInfo) param);
						}

						@Override
						public void onFailure(@NonNull BluetoothLeDevice ble1, @Nullable Conn pairConn1, @NonNull Cmd cmd, @NonNull Throwable err) {
							Log.w(TAG, "watchFaceGetCompatInfo: getFirmwareInfo: onFailure: " + Utils.getErrorString(err));
							consumer1.accept(new WatchFaceCompatInfo(-1));
						}

						@Override
						public void onUnsupported(@NonNull BluetoothLeDevice ble1, @NonNull Conn pairConn1, @NonNull Cmd cmd, @NonNull List<Pkt> pkts) {
							Log.w(TAG, "watchFaceGetCompatInfo: getFirmwareInfo: onUnsupported");
							consumer1.accept(new WatchFaceCompatInfo(-1));
						}
					});
				} else if (ble.isMtkCategory()) {
					// MTK devices are asked through EXCDController, and its answer is cached and
					// forwarded like the LE result.
					EXCDController.getInstance(mtkListener).requestWatchFaceInfo(new Consumer<WatchFaceCompatInfo>() {
						@Override
						public void accept(WatchFaceCompatInfo info) {
							consumer1.accept(info);
						}
					});
				} else {
					Log.w(TAG, "watchFaceGetCompatInfo: this device not supported this operation");
					consumer1.accept(new WatchFaceCompatInfo(-1));
				}
			}

			@Override
			public void onDeviceUnavailable(@Nullable BluetoothLeDevice device) {
				if (device == null) {
					Log.w(TAG, "watchFaceGetCompatInfo: not connect any device");
				} else {
					Log.w(TAG, "watchFaceGetCompatInfo: not yet connected");
				}
				consumer1.accept(new WatchFaceCompatInfo(-1));
			}
		});
	}

	void getWatchFaceStatus(final Consumer<WatchFaceStatus> callback) {
		final HandlerBase handler = this.mainHandler;
		final Consumer<WatchFaceStatus> consumer1 = new Consumer<WatchFaceStatus>() {
			@Override
			public void accept(final WatchFaceStatus status) {
				if (callback != null) {
					handler.execute(new Runnable() {
						@Override
						public void run() {
							callback.accept(status);
						}
					});
				}
			}
		};
		withConnectedDevice(new ConnectedDeviceCallback() {
			@Override
			public void onDeviceReady(@NonNull final BluetoothLeDevice ble, @Nullable final Conn pairConn) {
				if (ble.getDeviceType() == 1) {
					// For type 1 devices the status consumer calls callback directly, without
					// going through consumer1 and the main handler.
					getCustomClockDialStatus(new Consumer<CustomClockDialStatus>() {
						@Override
						public void accept(CustomClockDialStatus status) {
							if (callback != null) {
								callback.accept(new WatchFaceStatus(status.dialId, status.supportChangeBackground));
							}
						}
					});
				} else if (ble.isMtkCategory()) {
					// MTK and unsupported devices get a default WatchFaceStatus through consumer1.
					consumer1.accept(new WatchFaceStatus());
				} else {
					Log.w(TAG, "watchFaceGetStatus: this device not supported this operation");
					consumer1.accept(new WatchFaceStatus());
				}
			}

			@Override
			public void onDeviceUnavailable(@Nullable BluetoothLeDevice device) {
				if (device == null) {
					Log.w(TAG, "watchFaceGetCompatInfo: not connect any device");
				} else {
					Log.w(TAG, "watchFaceGetCompatInfo: not yet connected");
				}
				consumer1.accept(new WatchFaceStatus());
			}
		});
	}

	@Deprecated
	void getCustomClockDialStatus(Consumer<CustomClockDialStatus> callback) {
		// result stays null unless the device reports a supported status; every path then runs the
		// StatusCallbackRunnable once.
		final CustomClockDialStatus[] result = {null};
		final HandlerMain<BtHelper> main = this.mainHandler;
		final Runnable check = new StatusCallbackRunnable(this, callback, result, main);
		synchronized (this) {
			BluetoothLeDevice ble = this.lastDevice;
			if (ble == null) {
				Log.w(TAG, "customClockDialGetStatus: not connect any device");
			} else if (ble.getDeviceType() != 1) {
				Log.w(TAG, "customClockDialGetStatus: this device not supported this operation");
			} else {
				if (connectState == 3) {
					Conn pairConn = conn;
					if (pairConn != null) {
						RequestFactory.newRequest(this).getStatus().setConn(pairConn)
								.setSendFlag(Boolean.FALSE).send(new CommandCallback() {
							public void handleStatus(@NonNull BluetoothLeDevice ble1, @NonNull Conn pairConn1, @NonNull Cmd cmd, @NonNull List<Pkt> pkts, @Nullable device.DialStatus param) {
								Log.v(TAG, "customClockDialGetStatus: customClockDialGetStatus: " + param);
								if (param == null) {
									Log.w(TAG, "customClockDialGetStatus: customClockDialGetStatus: device invalid response");
								} else if (!param.supported) {
									Log.i(TAG, "customClockDialGetStatus: customClockDialGetStatus: device not supportCustom");
								} else {
									int dialId = param.dialId;
									// Ids below 0x10000, including negative ones, never report
									// background switching. For example 0x80010005 is negative as
									// an int, so the flag is false and the id reported is
									// 0x00010005.
									boolean supportChange = dialId < 0x10000 ? false : param.supportChangeBackground;
									result[0] = new CustomClockDialStatus(dialId & 0x7FFFFFFF, supportChange);
								}
								check.run();
							}

							@Override
							public void onDone(@NonNull BluetoothLeDevice ble1, @NonNull Conn pairConn1, @NonNull Cmd cmd, @NonNull List list, @Nullable Object param) {
								handleStatus(ble1, pairConn1, cmd, list, (device.DialStatus) param);
							}

							@Override
							public void onFailure(@NonNull BluetoothLeDevice ble1, @Nullable Conn pairConn2, @NonNull Cmd cmd, @NonNull Throwable err) {
								Log.w(TAG, "customClockDialGetStatus: customClockDialGetStatus: onFailure: " + Utils.getErrorString(err));
								check.run();
							}

							@Override
							public void onUnsupported(@NonNull BluetoothLeDevice ble1, @NonNull Conn pairConn2, @NonNull Cmd cmd, @NonNull List<Pkt> pkts) {
								Log.w(TAG, "customClockDialGetStatus: customClockDialGetStatus: onUnsupported");
								check.run();
							}
						});
						return;
					}
				}
				Log.w(TAG, "customClockDialGetStatus: not yet connected");
			}
			check.run();
		}
	}

	interface ConnectedDeviceCallback {
		void onDeviceUnavailable(@Nullable BluetoothLeDevice ble);

		void onDeviceReady(@NonNull BluetoothLeDevice ble, @Nullable Conn pairConn);
	}

	/**
	 * Reads the device, state and Conn under the monitor and calls back on the caller's thread
	 * after releasing it.
	 */
	private void withConnectedDevice(ConnectedDeviceCallback runnable) {
		BluetoothLeDevice device;
		Conn pairConn;
		boolean c;
		synchronized (this) {
			device = this.connectedDevice;
			// Ready means a selected device in state 3; for an MTK device conn is null, so
			// pairConn is passed as null.
			if (device != null && this.connectState == 3) {
				pairConn = this.conn;
				c = true;
			} else {
				c = false;
				pairConn = null;
			}
		}
		if (c) {
			runnable.onDeviceReady(device, pairConn);
		} else {
			runnable.onDeviceUnavailable(device);
		}
	}

	// converts alarm clock settings between the 5-byte (cmd 33) and 28-byte (cmd 70) item formats
	private Pkt convertAlarmPacket(Pkt pkt) {
		// Only type 2 FunDoPkts with cmd 70 or 33 are converted, to whichever format the device's
		// alarm version expects; everything else is returned unchanged. Sequence, ack, priority,
		// encryption and version are copied into the new packet.
		if (pkt instanceof FunDoPkt) {
			FunDoPkt f = (FunDoPkt) pkt;
			if (f.getType() == 2) {
				byte[] newData;
				byte[] oldData;
				int cmd = f.getCmd();
				switch (cmd) {
					case 70: {
						// Unless version 1 was reported, 28-byte items become 5-byte items. Byte 4
						// of the new item is the top bit of old byte 2, and bytes 2 and 3 lose
						// their top bit. For example 07 1E 85 03 becomes 07 1E 05 03 01.
						if (getAlarmClockVersion() != 1) {
							Log.i(TAG, "setAlarmClock version 1 --> 0");
							oldData = f.getPayload();
							int alarm_clock_item_cnt = oldData.length / 28;
							// At least 25 bytes, zero-filled. For example two items (56 bytes)
							// give 25 bytes with bytes 10 to 24 zero, and bytes past the last
							// whole 28-byte item are dropped.
							newData = new byte[Math.max(25, 5 * alarm_clock_item_cnt)];
							for (int i = 0; i < alarm_clock_item_cnt; i++) {
								newData[5 * i + 0] = oldData[28 * i + 0];
								newData[5 * i + 1] = oldData[28 * i + 1];
								newData[5 * i + 2] = (byte) (oldData[28 * i + 2] & 0x7F);
								newData[5 * i + 3] = (byte) (oldData[28 * i + 3] & 0x7F);
								newData[5 * i + 4] = (byte) ((oldData[28 * i + 2] & 0x80) != 0 ? 0x01 : 0x00);
							}
							return SettingPkt.builder()
									.cmd(33)
									.payload(newData)
									.seq(f.getSeq())
									.ackRequired(f.isAckRequired())
									.priority(f.getPriority())
									.encrypted(f.isEncrypted())
									.version(f.getVersion()).build();
						}
						break;
					}
					case 33: {
						// Unless version 0 was reported, 5-byte items grow to 28 bytes. Byte 4's
						// flag becomes the top bit of byte 2, byte 3 is copied whole, and bytes 4
						// to 27 stay zero. For example 07 1E 05 03 01 becomes 07 1E 85 03.
						if (getAlarmClockVersion() != 0) {
							Log.i(TAG, "setAlarmClock version 0 --> 1");
							oldData = f.getPayload();
							int alarm_clock_item_cnt = oldData.length / 5;
							newData = new byte[28 * alarm_clock_item_cnt];
							for (int i = 0; i < alarm_clock_item_cnt; i++) {
								newData[28 * i + 0] = oldData[5 * i + 0];
								newData[28 * i + 1] = oldData[5 * i + 1];
								newData[28 * i + 3] = oldData[5 * i + 3];
								newData[28 * i + 2] = (byte) ((oldData[5 * i + 4] != 0 ? 0x80 : 0x00) | (oldData[5 * i + 2] & 0x7F));
							}
							pkt = SettingPkt.builder()
									.cmd(70)
									.payload(newData)
									.seq(f.getSeq())
									.ackRequired(f.isAckRequired())
									.priority(f.getPriority())
									.encrypted(f.isEncrypted())
									.version(f.getVersion()).build();
						}
						break;
					}
				}
			}
		}
		return pkt;
	}

	@Deprecated
	synchronized void switchCustomClockDial(final int dialId, final Consumer<Boolean> callback) throws Exception {
		// Fails fast by throwing when no device is selected, the type is not 1, or there is no
		// connection in state 3; the outcome of the switch itself arrives through callback.
		BluetoothLeDevice device = this.connectedDevice;
		if (device == null) {
			Log.w(TAG, "customClockDialSwitchTo(" + dialId + "): not connect any device");
			throw new IOException("not connect any device");
		} else if (device.getDeviceType() != 1) {
			Log.w(TAG, "customClockDialSwitchTo(" + dialId + "): this device not supported this operation");
			throw new UnsupportedOperationException("this device not supported this operation");
		} else if (connectState != 3 || conn == null) {
			Log.w(TAG, "customClockDialSwitchTo(" + dialId + "): not yet connected");
			throw new IOException("not yet connected");
		}
		final Consumer<Integer> switchConsumer = new Consumer<Integer>() {
			@Override
			public void accept(final Integer value) {
				RequestFactory.newRequest(BtHelper.this).switchTo(value).setConn(conn)
						.setSendFlag(Boolean.FALSE).send(new CommandCallback() {
					public void handleResult(@NonNull BluetoothLeDevice ble, @NonNull Conn pairConn, @NonNull Cmd cmd, @NonNull List<Pkt> pkts, @Nullable Integer param) {
						Log.v(TAG, "customClockDialSwitchTo(" + String.valueOf(value) + "(" + (value & 0x7FFFFFFF) + ")): customClockDialSwitchTo: " + param);
						// Only a reply value of 1 counts as success; failures and unsupported
						// replies give false.
						if (param != null && param == 1) {
							if (callback != null) {
								callback.accept(Boolean.TRUE);
							}
							return;
						}
						if (callback != null) {
							callback.accept(Boolean.FALSE);
						}
					}

					@Override
					public void onDone(@NonNull BluetoothLeDevice ble, @NonNull Conn pairConn, @NonNull Cmd cmd, @NonNull List list, @Nullable Object param) {
						this.handleResult(ble, pairConn, cmd, list, (Integer) param);
					}

					@Override
					public void onFailure(@NonNull BluetoothLeDevice ble, @Nullable Conn pairConn, @NonNull Cmd cmd, @NonNull Throwable err) {
						Log.w(TAG, "customClockDialSwitchTo(" + dialId + "(" + (value & 0x7FFFFFFF) + ")): customClockDialSwitchTo: onFailure: " + Utils.getErrorString(err));
						if (callback != null) {
							callback.accept(Boolean.FALSE);
						}
					}

					@Override
					public void onUnsupported(@NonNull BluetoothLeDevice ble, @NonNull Conn pairConn, @NonNull Cmd cmd, @NonNull List<Pkt> pkts) {
						Log.w(TAG, "customClockDialSwitchTo(" + dialId + "(" + (value & 0x7FFFFFFF) + ")): customClockDialSwitchTo: onUnsupported");
						if (callback != null) {
							callback.accept(Boolean.FALSE);
						}
					}
				});
			}
		};
		// Ids above 65535 are looked up in the device's custom list by their low 31 bits. For
		// example 0x00010005 matches a listed 0x80010005, and that listed value is sent. When
		// nothing matches or the list request fails, the masked id is sent.
		if (dialId > 65535) {
			RequestFactory.newRequest(this).getDialIdList().setConn(conn)
					.setSendFlag(Boolean.FALSE).send(new CommandCallback() {
				public void handleList(@NonNull BluetoothLeDevice ble, @NonNull Conn pairConn, @NonNull Cmd cmd, @NonNull List<Pkt> pkts, @Nullable device.PresetInfo param) {
					if (param != null) {
						for (int item2 : param.customValues) {
							if ((item2 & 0x7FFFFFFF) == (dialId & 0x7FFFFFFF)) {
								switchConsumer.accept(item2);
								return;
							}
						}
					}
					switchConsumer.accept(dialId & 0x7FFFFFFF);
				}

				@Override
				public void onDone(@NonNull BluetoothLeDevice ble, @NonNull Conn pairConn, @NonNull Cmd cmd, @NonNull List list, @Nullable Object param) {
					handleList(ble, pairConn, cmd, list, (device.PresetInfo) param);
				}

				@Override
				public void onFailure(@NonNull BluetoothLeDevice ble, @Nullable Conn pairConn, @NonNull Cmd cmd, @NonNull Throwable err) {
					switchConsumer.accept(dialId & 0x7FFFFFFF);
				}

				@Override
				public void onUnsupported(@NonNull BluetoothLeDevice ble, @NonNull Conn pairConn, @NonNull Cmd cmd, @NonNull List<Pkt> pkts) {
					switchConsumer.accept(dialId & 0x7FFFFFFF);
				}
			});
		} else {
			switchConsumer.accept(dialId);
		}
	}

	void switchDialById(int dialId, final Consumer<Boolean> callback) {
		final HandlerBase handler = this.mainHandler;
		// Results are posted to the caller on the main handler; a null callback is never called.
		final Consumer<Boolean> consumer1 = new Consumer<Boolean>() {
			@Override
			public void accept(final Boolean result) {
				if (callback != null) {
					handler.execute(new Runnable() {
						@Override
						public void run() {
							callback.accept(result);
						}
					});
				}
			}
		};
		withConnectedDevice(new SwitchDialConnectListener(this, consumer1, dialId));
	}

	void deleteDialById(int dialId, final Consumer<Boolean> callback) {
		final HandlerBase handler = this.mainHandler;
		final Consumer<Boolean> consumer1 = new Consumer<Boolean>() {
			@Override
			public void accept(final Boolean result) {
				if (callback != null) {
					handler.execute(new Runnable() {
						@Override
						public void run() {
							callback.accept(result);
						}
					});
				}
			}
		};
		withConnectedDevice(new WatchFaceDeleteListener(this, consumer1, dialId));
	}

	int[] lookupValues(int value) {
		// Returns whatever ApiUrlSigner produces for this value; lookupValuePair does the same for
		// a pair of values.
		return ApiUrlSigner.getInstance(context).getDataSlice(value);
	}

	int[] lookupValuePair(int first, int second) {
		return ApiUrlSigner.getInstance(context).getDataRange(first, second);
	}

	@Deprecated
	synchronized void deleteCustomClockDial(final int dialId, final Consumer<Boolean> callback) throws Exception {
		// Same checks, exceptions and callback rules as switchCustomClockDial, but sends a delete
		// request.
		BluetoothLeDevice device = this.connectedDevice;
		if (device == null) {
			Log.w(TAG, "customClockDialDeleteDial(" + dialId + "): not connect any device");
			throw new IOException("not connect any device");
		} else if (device.getDeviceType() != 1) {
			Log.w(TAG, "customClockDialDeleteDial(" + dialId + "): this device not supported this operation");
			throw new UnsupportedOperationException("this device not supported this operation");
		} else if (connectState != 3 || conn == null) {
			Log.w(TAG, "customClockDialDeleteDial(" + dialId + "): not yet connected");
			throw new IOException("not yet connected");
		}
		final Consumer<Integer> deleteConsumer = new Consumer<Integer>() {
			@Override
			public void accept(final Integer value) {
				RequestFactory.newRequest(BtHelper.this).deleteDial(value).setConn(conn)
						.setSendFlag(Boolean.FALSE).send(new CommandCallback() {
					public void handleResult(@NonNull BluetoothLeDevice ble, @NonNull Conn pairConn, @NonNull Cmd cmd, @NonNull List<Pkt> pkts, @Nullable Integer param) {
						Log.v(TAG, "customClockDialDeleteDial(" + String.valueOf(value) + "(" + (value & 0x7FFFFFFF) + ")): customClockDialDeleteBackground: " + param);
						if (param != null && param == 1) {
							if (callback != null) {
								callback.accept(Boolean.TRUE);
							}
							return;
						}
						if (callback != null) {
							callback.accept(Boolean.FALSE);
						}
					}

					@Override
					public void onDone(@NonNull BluetoothLeDevice ble, @NonNull Conn pairConn, @NonNull Cmd cmd, @NonNull List list, @Nullable Object param) {
						this.handleResult(ble, pairConn, cmd, list, (Integer) param);
					}

					@Override
					public void onFailure(@NonNull BluetoothLeDevice ble, @Nullable Conn pairConn, @NonNull Cmd cmd, @NonNull Throwable err) {
						Log.w(TAG, "customClockDialDeleteDial(" + String.valueOf(value) + "(" + (value & 0x7FFFFFFF) + ")): customClockDialDeleteBackground: onFailure: " + Utils.getErrorString(err));
						if (callback != null) {
							callback.accept(Boolean.FALSE);
						}
					}

					@Override
					public void onUnsupported(@NonNull BluetoothLeDevice ble, @NonNull Conn pairConn, @NonNull Cmd cmd, @NonNull List<Pkt> pkts) {
						Log.w(TAG, "customClockDialDeleteDial(" + String.valueOf(value) + "(" + (value & 0x7FFFFFFF) + ")): customClockDialDeleteBackground: onUnsupported");
						if (callback != null) {
							callback.accept(Boolean.FALSE);
						}
					}
				});
			}
		};
		// Ids above 65535 are resolved against the device's custom list exactly as in
		// switchCustomClockDial.
		if (dialId > 65535) {
			RequestFactory.newRequest(this).getDialIdList().setConn(conn)
					.setSendFlag(Boolean.FALSE).send(new CommandCallback() {
				public void handleList(@NonNull BluetoothLeDevice ble, @NonNull Conn pairConn, @NonNull Cmd cmd, @NonNull List<Pkt> pkts, @Nullable device.PresetInfo param) {
					if (param != null) {
						for (int item2 : param.customValues) {
							if ((item2 & 0x7FFFFFFF) == (dialId & 0x7FFFFFFF)) {
								deleteConsumer.accept(item2);
								return;
							}
						}
					}
					deleteConsumer.accept(dialId & 0x7FFFFFFF);
				}

				@Override
				public void onDone(@NonNull BluetoothLeDevice ble, @NonNull Conn pairConn, @NonNull Cmd cmd, @NonNull List list, @Nullable Object param) {
					handleList(ble, pairConn, cmd, list, (device.PresetInfo) param);
				}

				@Override
				public void onFailure(@NonNull BluetoothLeDevice ble, @Nullable Conn pairConn, @NonNull Cmd cmd, @NonNull Throwable err) {
					deleteConsumer.accept(dialId & 0x7FFFFFFF);
				}

				@Override
				public void onUnsupported(@NonNull BluetoothLeDevice ble, @NonNull Conn pairConn, @NonNull Cmd cmd, @NonNull List<Pkt> pkts) {
					deleteConsumer.accept(dialId & 0x7FFFFFFF);
				}
			});
		} else {
			deleteConsumer.accept(dialId);
		}
	}

	void deleteWatchFaceBackground(final Consumer<Boolean> callback) {
		final HandlerBase handler2 = this.mainHandler;
		final Consumer<Boolean> consumer1 = new Consumer<Boolean>() {
			@Override
			public void accept(final Boolean result) {
				if (callback != null) {
					handler2.execute(new Runnable() {
						@Override
						public void run() {
							callback.accept(result);
						}
					});
				}
			}
		};
		withConnectedDevice(new ConnectedDeviceCallback() {
			@Override
			public void onDeviceReady(@NonNull BluetoothLeDevice ble, @Nullable final Conn pairConn) {
				// Devices of other types report success without sending anything; a missing Conn
				// reports failure.
				if (ble.getDeviceType() != 1) {
					consumer1.accept(Boolean.TRUE);
					return;
				}
				if (pairConn == null) {
					consumer1.accept(Boolean.FALSE);
					return;
				}
				RequestFactory.newRequest(BtHelper.this).deleteBackground().setConn(pairConn)
						.setSendFlag(Boolean.FALSE).send(new CommandCallback() {
					public void handleResult(@NonNull BluetoothLeDevice ble1, @NonNull Conn pairConn1, @NonNull Cmd cmd, @NonNull List<Pkt> pkts, @Nullable Integer param) {
						Log.v(TAG, "watchFaceDeleteBackground: customClockDialDeleteBackground: onDone: " + param);
						// Success only when the device replies with 1.
						if (param != null && param == 1) {
							consumer1.accept(Boolean.TRUE);
							return;
						}
						consumer1.accept(Boolean.FALSE);
					}

					@Override
					public void onDone(@NonNull BluetoothLeDevice ble1, @NonNull Conn pairConn1, @NonNull Cmd cmd, @NonNull List list, @Nullable Object param) {
						this.handleResult(ble1, pairConn1, cmd, list, (Integer) param);
					}

					@Override
					public void onFailure(@NonNull BluetoothLeDevice ble1, @Nullable Conn pairConn1, @NonNull Cmd cmd, @NonNull Throwable err) {
						Log.w(TAG, "watchFaceDeleteBackground: customClockDialDeleteBackground: onFailure: " + Utils.getErrorString(err));
						consumer1.accept(Boolean.FALSE);
					}

					@Override
					public void onUnsupported(@NonNull BluetoothLeDevice ble1, @NonNull Conn pairConn1, @NonNull Cmd cmd, @NonNull List<Pkt> pkts) {
						Log.w(TAG, "watchFaceDeleteBackground: customClockDialDeleteBackground: onUnsupported");
						consumer1.accept(Boolean.FALSE);
					}
				});
			}

			@Override
			public void onDeviceUnavailable(@Nullable BluetoothLeDevice device) {
				if (device == null) {
					Log.w(TAG, "watchFaceDeleteBackground: not connect any device");
				} else {
					Log.w(TAG, "watchFaceDeleteBackground: not yet connected");
				}
				consumer1.accept(Boolean.FALSE);
			}
		});
	}

	@Deprecated
	synchronized void deleteDialBackground(final Consumer<Boolean> callback) throws Exception {
		// Throwing variant of deleteWatchFaceBackground with the same checks as
		// deleteCustomClockDial.
		BluetoothLeDevice device = this.connectedDevice;
		if (device == null) {
			Log.w(TAG, "deleteDialBackground: not connect any device");
			throw new IOException("not connect any device");
		} else if (device.getDeviceType() != 1) {
			Log.w(TAG, "deleteDialBackground: this device not supported this operation");
			throw new UnsupportedOperationException("this device not supported this operation");
		} else if (connectState != 3 || conn == null) {
			Log.w(TAG, "deleteDialBackground: not yet connected");
			throw new IOException("not yet connected");
		}
		RequestFactory.newRequest(this).deleteBackground().setConn(conn)
				.setSendFlag(Boolean.FALSE).send(new CommandCallback() {
			public void handleResult(@NonNull BluetoothLeDevice ble, @NonNull Conn pairConn, @NonNull Cmd cmd, @NonNull List<Pkt> pkts, @Nullable Integer param) {
				Log.v(TAG, "deleteDialBackground: customClockDialDeleteBackground: onDone: " + param);
				if (param != null && param == 1) {
					if (callback != null) {
						callback.accept(Boolean.TRUE);
					}
					return;
				}
				if (callback != null) {
					callback.accept(Boolean.FALSE);
				}
			}

			@Override
			public void onDone(@NonNull BluetoothLeDevice ble, @NonNull Conn pairConn, @NonNull Cmd cmd, @NonNull List list, @Nullable Object param) {
				this.handleResult(ble, pairConn, cmd, list, (Integer) param);
			}

			@Override
			public void onFailure(@NonNull BluetoothLeDevice ble, @Nullable Conn pairConn, @NonNull Cmd cmd, @NonNull Throwable err) {
				Log.w(TAG, "deleteDialBackground: customClockDialDeleteBackground: onFailure: " + Utils.getErrorString(err));
				if (callback != null) {
					callback.accept(Boolean.FALSE);
				}
			}

			@Override
			public void onUnsupported(@NonNull BluetoothLeDevice ble, @NonNull Conn pairConn, @NonNull Cmd cmd, @NonNull List<Pkt> pkts) {
				Log.w(TAG, "deleteDialBackground: customClockDialDeleteBackground: onUnsupported");
				if (callback != null) {
					callback.accept(Boolean.FALSE);
				}
			}
		});
	}

	@Deprecated
	String getServerStringById(int dialId) throws Exception {
		// Fetches the dial record for this id and returns one field of it. An empty response or a
		// JSON error returns the empty string, while network errors from fetchText propagate.
		String resp = CodecUtils.fetchText(ApiUrlSigner.getInstance(context).getDialBaseUrl() + dialId);
		try {
			if (!TextUtils.isEmpty(resp)) {
				return new JSONObject(resp).getString(ApiUrlSigner.getInstance(context).getDialInfoKey());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	@Deprecated
	public byte[] getRemoteDialBytes(int dialId) throws Exception {
		// Returns null when the response or the field is empty; unlike getServerStringById, JSON
		// errors propagate here.
		String resp = CodecUtils.fetchText(ApiUrlSigner.getInstance(context).getDialBaseUrl() + dialId);
		if (!TextUtils.isEmpty(resp)) {
			String value = new JSONObject(resp).getString(ApiUrlSigner.getInstance(context).getDialDataKey());
			if (!TextUtils.isEmpty(value)) {
				return CodecUtils.decodeBytes(value);
			}
		}
		return null;
	}

	@Deprecated
	public String getRemoteDialString(int dialId) throws Exception {
		// Same fetch as getRemoteDialBytes, but the field is decrypted to text with the context;
		// empty input gives the empty string.
		String resp = CodecUtils.fetchText(ApiUrlSigner.getInstance(context).getDialBaseUrl() + dialId);
		if (!TextUtils.isEmpty(resp)) {
			String value = new JSONObject(resp).getString(ApiUrlSigner.getInstance(context).getDialDataKey());
			if (!TextUtils.isEmpty(value)) {
				return CodecUtils.decryptText(context, value);
			}
		}
		return "";
	}

	void downloadWatchFace(int dialId, File target, String facingId) throws Exception {
		if (TextUtils.isEmpty(appKey)) {
			Log.e(TAG, "watchFaceDownloadFile: no appKey)");
			throw new IllegalStateException("No appKey. Please init with appKey and appSecret");
		}
		if (TextUtils.isEmpty(appSecret)) {
			Log.e(TAG, "watchFaceDownloadFile: no appSecret)");
			throw new IllegalStateException("No appSecret. Please init with appKey and appSecret");
		}
		// Downloads the signed watch face file for this dial and facing id straight into target.
		CodecUtils.downloadTo(ApiUrlSigner.getInstance(context).getWatchFaceFileUrl(appKey, appSecret, dialId, facingId), target);
	}

	@Deprecated
	List<CustomClockDialItem> downloadDialItemList(CustomClockDialCompatInfo compatInfo) throws Exception {
		if (TextUtils.isEmpty(appKey)) {
			Log.e(TAG, "downloadDialItemList: no appKey)");
			throw new IllegalStateException("No appKey. Please init with appKey and appSecret");
		}
		if (TextUtils.isEmpty(appSecret)) {
			Log.e(TAG, "downloadDialItemList: no appSecret)");
			throw new IllegalStateException("No appSecret. Please init with appKey and appSecret");
		}
		String features = compatInfo.getFeatures();
		// The list URL carries the compat info's version and feature string; an empty response
		// throws.
		String resp = CodecUtils.fetchText(ApiUrlSigner.getInstance(context).getDialListUrl(appKey, appSecret, compatInfo.version, features, ""));
		if (TextUtils.isEmpty(resp)) throw new Exception("no data response");
		try {
			List<CustomClockDialItem> l = new ArrayList<>();
			// A missing data array gives an empty list; any missing or mistyped field fails the
			// whole list as an invalid server response.
			JSONArray jsonArray = JsonUtils.getDataArray(resp);
			if (jsonArray == null) return l;
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				int dialId = item.getInt("dialPanelId");
				String dialName = item.getString("name");
				String dialFeaturesRaw = item.getString("dialFeaturesRaw");
				int screenWidth = item.getInt("width");
				int screenHeight = item.getInt("height");
				long fileSize = item.getLong("dialSize");
				// The item's flag is the inverse of the server's screenType value.
				boolean screenType = !item.getBoolean("screenType");
				boolean supportSwitchBg = item.getBoolean("supportSwitchBg");
				boolean supportMultiBg = item.getBoolean("supportMultiBackground");
				l.add(new CustomClockDialItem(dialId, dialName, dialFeaturesRaw, screenWidth, screenHeight, fileSize, screenType, supportSwitchBg, supportMultiBg));
			}
			return l;
		} catch (JSONException err) {
			throw new Exception("invalid response from server");
		}
	}

	synchronized PushFlashDataController pushFlashData(int type, int startSector, InputStream inputStream,
													   boolean isEndSeekToLast, long dataSize, Integer productId, Long fileId,
													   PushFlashDataCallback callback) throws Exception {
		// Throws for no device, a type other than 1, or no connection in state 3; otherwise the
		// Conn runs the push and returns its controller.
		BluetoothLeDevice device = connectedDevice;
		if (device == null) {
			Log.w(TAG, "pushFlashData: not connect any device");
			throw new IOException("not connect any device");
		}
		if (device.getDeviceType() != 1) {
			Log.w(TAG, "pushFlashData: this device not supported this operation");
			throw new UnsupportedOperationException("this device not supported this operation");
		}
		if (connectState == 3) {
			Conn pairConn = conn;
			if (pairConn != null) {
				return pairConn.startFlashDataPush(type, startSector, inputStream, isEndSeekToLast, dataSize, productId, fileId, callback, true);
			}
		}
		Log.w(TAG, "pushFlashData: not yet connected");
		throw new IOException("not yet connected");
	}

	@Deprecated
	synchronized ClockDialPushController pushClockDial(@Nullable Integer dialId, @Nullable InputStream inputStream,
													   boolean retainOldData, @Nullable Bitmap picture, @Nullable Bitmap preview,
													   boolean whetherTakePhoto, boolean whetherFinish, ClockDialPushCallback callback) throws Exception {
		// Same checks as pushFlashData; the app credentials are passed on to the Conn push.
		BluetoothLeDevice device = connectedDevice;
		if (device == null) {
			Log.w(TAG, "pushClockDial: not connect any device");
			throw new IOException("not connect any device");
		}
		if (device.getDeviceType() != 1) {
			Log.w(TAG, "pushClockDial: this device not supported this operation");
			throw new UnsupportedOperationException("this device not supported this operation");
		}
		if (connectState == 3) {
			Conn pairConn = conn;
			if (pairConn != null) {
				return pairConn.startClockDialPush(dialId, inputStream, retainOldData, picture, preview, whetherTakePhoto, whetherFinish, callback, true, appKey, appSecret);
			}
		}
		Log.w(TAG, "pushClockDial: not yet connected");
		throw new IOException("not yet connected");
	}

	synchronized WatchFacePushController startWatchFacePush(@Nullable Integer dialId, @Nullable InputStream inputStream,
															boolean retainOldData, @Nullable Bitmap[] pictures, @Nullable Bitmap preview,
															boolean whetherTakePhoto, boolean whetherFinish, WatchFacePushCallback callback) throws Exception {
		// Type 1 devices push over the Conn, MTK devices through EXCDController, and any other
		// type throws UnsupportedOperationException.
		final BluetoothLeDevice device = connectedDevice;
		if (device == null) {
			Log.w(TAG, "watchFacePush: not connect any device");
			throw new IOException("not connect any device");
		}
		if (device.getDeviceType() == 1) {
			if (connectState == 3) {
				Conn pairConn = conn;
				if (pairConn != null) {
					return pairConn.startWatchFacePush(dialId, inputStream, retainOldData, pictures, preview, whetherTakePhoto, whetherFinish, callback, true, appKey, appSecret);
				}
			}
			Log.w(TAG, "pushClockDial: not yet connected");
			throw new IOException("not yet connected");
		}
		if (!connectedDevice.isMtkCategory()) {
			Log.w(TAG, "watchFacePush: this device not supported this operation");
			throw new UnsupportedOperationException("this device not supported this operation");
		}
		if (connectState != 3) {
			Log.w(TAG, "watchFacePush: not yet connected");
			throw new IOException("not yet connected");
		}
		return EXCDController.getInstance(mtkListener).startWatchFacePush(dialId, inputStream, retainOldData, pictures, preview, callback, true, appKey, appSecret);
	}

	int estimatePendingPushCount(@Nullable WatchFaceCompatInfo compatInfo, @NonNull PendingPushParams pending) {
		// Estimates how many more items fit after this file. It is 0 without multi-background
		// support, 1 when the features are too short or the style is unknown, and otherwise
		// derived from the free space stored in feature bytes 11 to 14.
		if (!pending.multiBackground) return 0;
		if (compatInfo == null) {
			synchronized (WatchFaceCompatInfo.class) {
				compatInfo = cachedWatchFaceInfo;
			}
		}
		if (compatInfo != null) {
			byte[] features = compatInfo.features;
			if (features != null && features.length >= 15) {
				// Little-endian unsigned 32-bit free space; a file bigger than it gives 0.
				long available = ByteUtils.LittleEndian.readUInt32(features, 11);
				long fileSize = pending.fileSize;
				if (fileSize > available) {
					return 0;
				}
				final int style = compatInfo.features[10] & 0xFF;
				if (style == 14 || style == 15) {
					// For example width and height 240 use 240*240*2+8 = 115208 bytes per slot;
					// with 1000000 available and a 400000-byte file the result is 1 +
					// 600000/115208 = 6.
					return (int) (1 + (available - fileSize) / (compatInfo.width * compatInfo.height * 2L + 8L));
				}
				if (style == 23) {
					// For example 240 by 240 uses (263*240)+1117 = 64237 bytes per unit;
					// 600000/64237 = 9, minus 1 gives 8, and results below 1 fall back to 1.
					int count = (int) ((available - fileSize) / ((compatInfo.width + 23) * compatInfo.height + 1117) - 1L);
					if (count >= 1) {
						return count;
					}
				}
			}
		}
		return 1;
	}

	// packs the medicine reminders into a flash table: time entries, per-weekday name lists, then the names
	PushFlashDataController pushMedicineReminds(PushFlashDataCallback callback, MedicineRemindItem[] items) throws Exception {
		// Uses the default time zone to turn each time point into an hour and minute.
		Calendar calendar = Calendar.getInstance();
		List<Integer> times = new ArrayList<>();
		List<String> medicines = new ArrayList<>();
		Map<Integer, ArrayList<String>[]> schedule = new HashMap<>();
		for (MedicineRemindItem item : items) {
			String medicine = item.medicine;
			// Items without a name, without a time, or with none of repeat bits 0 to 6 set are
			// skipped.
			if (medicine != null && !medicine.isEmpty() && item.timePoint != null && (item.getRepeat() & 0x7f) != 0) {
				if (!medicines.contains(item.medicine)) {
					medicines.add(item.medicine);
				}
				calendar.setTime(item.timePoint);
				// Hour in the high byte and minute in the low byte; for example 08:30 is 0x081E,
				// which is 2078.
				int time = calendar.get(Calendar.HOUR_OF_DAY) << 8 | calendar.get(Calendar.MINUTE);
				if (!times.contains(time)) {
					times.add(Integer.valueOf(time));
				}
				ArrayList<String>[] days = schedule.get(time);
				if (days == null) {
					days = new ArrayList[7];
					schedule.put(time, days);
				}
				for (int day = 0; day < 7; day++) {
					// Bit d of the repeat mask adds the name to day d's list for that time, once
					// per name.
					if ((item.getRepeat() & 1 << day) != 0) {
						ArrayList<String> names = days[day];
						if (names == null) {
							names = new ArrayList<>();
							days[day] = names;
						}
						if (!names.contains(item.medicine)) {
							names.add(item.medicine);
						}
					}
				}
			}
		}
		byte[] data;
		if (times.isEmpty()) {
			// With nothing to remind, an empty table is still pushed, replacing the stored one.
			data = new byte[]{};
		} else {
			// Names are sorted and stored once each, as a 2-byte little-endian length followed by
			// the UTF-8 bytes; nameOffsets holds each name's position inside that block.
			Collections.sort(medicines);
			Map<String, Integer> nameOffsets = new HashMap<>();
			ByteArrayOutputStream names = new ByteArrayOutputStream();
			for (String name : medicines) {
				nameOffsets.put(name, names.size());
				byte[] bytes = name.getBytes("UTF-8");
				names.write(bytes.length & 0xff);
				names.write(bytes.length >> 8 & 0xff);
				names.write(bytes);
			}
			Collections.sort(times);
			// The header is byte 0 = 0 and byte 1 = time count. Then come 6 bytes per time (2-byte
			// big-endian time, 4-byte offset of its day table) and 28 bytes per time (seven 4-byte
			// day list offsets). For example one time gives 6+2+28 = 36 bytes.
			int headerLen = times.size() * 6 + 2 + times.size() * 28;
			byte[] header = new byte[headerLen];
			header[0] = 0;
			// Only the low byte of the count is stored, so more than 255 distinct times would
			// wrap.
			header[1] = (byte) (times.size() & 0xff);
			ByteArrayOutputStream lists = new ByteArrayOutputStream();
			int dayTableStart = times.size() * 6 + 2;
			// Starts at the end of the header, so list offsets are absolute positions in the final
			// table.
			int listOffset = times.size() * 28 + dayTableStart;
			Map<Integer, Integer> nameSlots = new HashMap<>();
			for (int t = 0; t < times.size(); t++) {
				Integer time = times.get(t);
				int value = time;
				int entry = t * 6;
				header[entry + 2] = (byte) (value >> 8 & 0xff);
				header[entry + 3] = (byte) (value & 0xff);
				// Points at this time's seven day offsets, which begin 28 bytes apart after the
				// time entries; for the first time that is 8.
				ByteUtils.BigEndian.writeUInt32(header, entry + 4, (long) (t * 28 + dayTableStart));
				ArrayList<String>[] days = schedule.get(time);
				for (int day = 0; day < 7; day++) {
					ArrayList<String> dayNames = days[day];
					ByteUtils.BigEndian.writeUInt32(header, (t * 7 + day) * 4 + dayTableStart,
							(long) (dayNames != null && !dayNames.isEmpty() ? listOffset : 0));
					if (dayNames != null && !dayNames.isEmpty()) {
						lists.write(dayNames.size() & 0xff);
						listOffset++;
						for (String name : dayNames) {
							Integer nameOffset = nameOffsets.get(name);
							// Name pointers are left as zeros and remembered by their position,
							// because the names block start is known only after all lists are
							// written.
							nameSlots.put(lists.size(), nameOffset);
							lists.write(0);
							lists.write(0);
							lists.write(0);
							lists.write(0);
							listOffset += 4;
						}
					}
				}
			}
			byte[] listBytes = lists.toByteArray();
			// Example: one time, one day and the name "A" gives a 5-byte list and a header of 36,
			// so names start at 41. The name pointer becomes 41, and the table is 44 bytes long.
			int namesStart = listBytes.length + headerLen;
			for (Map.Entry<Integer, Integer> slot : nameSlots.entrySet()) {
				ByteUtils.BigEndian.writeUInt32(listBytes, slot.getKey().intValue(),
						(long) (slot.getValue().intValue() + namesStart));
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream(headerLen + lists.size() + names.size());
			out.write(header);
			out.write(listBytes);
			out.write(names.toByteArray());
			data = out.toByteArray();
		}
		// The table goes out as flash data type 8 starting at sector 1, through the same checks as
		// pushFlashData.
		return pushFlashData(8, 1, new ByteArrayInputStream(data), false, 0L, null, null, callback);
	}

	PushFlashDataController pushFavoriteContacts(PushFlashDataCallback callback, FavoriteContact[] contacts) throws Exception {
		// FavoriteContact.pack builds the bytes, which go out as flash data type 5 starting at
		// sector 1.
		byte[] data = FavoriteContact.pack(contacts);
		return pushFlashData(5, 1, new ByteArrayInputStream(data), false, 0L, null, null, callback);
	}

	void sendNotification(@Nullable Integer applicationType, String applicationPackageName, String applicationName,
						  String message, @Nullable final Consumer<Boolean> callback) {
		// Needs at least a type or a package name; otherwise it returns without calling callback.
		// Every callback result is posted on the work handler.
		if (applicationType == null && applicationPackageName == null) {
			Log.w(TAG, "sendNotification: type and packageName both null");
			return;
		}
		final HandlerBase handler = this.workHandler;
		boolean longMessage;
		boolean connected;
		Conn pairConn;
		synchronized (this) {
			BluetoothLeDevice device = this.connectedDevice;
			if (device == null) {
				Log.w(TAG, "sendNotification: not connect any device");
				if (callback != null) {
					handler.execute(new Runnable() {
						@Override
						public void run() {
							callback.accept(Boolean.FALSE);
						}
					});
				}
				return;
			}
			if (device.isKctLeCategory()) {
				if (connectState == 3 && (pairConn = conn) != null) {
					// The long-message flag is read while connected, from the compat info reply of
					// this connection.
					longMessage = isLongMessageSupported();
					connected = true;
				} else {
					longMessage = false;
					connected = false;
					pairConn = null;
				}
			} else {
				if (!this.connectedDevice.isMtkCategory()) {
					Log.w(TAG, "sendNotification: this device not supported this operation");
					if (callback != null) {
						handler.execute(new Runnable() {
							@Override
							public void run() {
								callback.accept(Boolean.FALSE);
							}
						});
					}
					return;
				}
				connected = connectState == 3;
				longMessage = false;
				pairConn = null;
			}
		}
		if (!connected) {
			Log.w(TAG, "sendNotification: not yet connected");
			if (callback != null) {
				handler.execute(new Runnable() {
					@Override
					public void run() {
						callback.accept(Boolean.FALSE);
					}
				});
			}
			return;
		}
		if (pairConn == null) {
			// MTK devices get a NotificationData whose app id is the given type or, without one,
			// the package name's hashCode. The message id is always 121.
			NotificationData data = new NotificationData();
			data.setTextList(new String[]{applicationName, message});
			data.setPackageName(applicationPackageName);
			data.setTickerText(message);
			data.setGroupKey("");
			data.setAppID(new StringBuilder().append(applicationType != null ? applicationType.intValue() : applicationPackageName.hashCode()).append("")
					.toString());
			data.setTag("");
			data.setWhen(System.currentTimeMillis());
			data.setMsgId(121);
			data.setActionsList(null);
			NotificationController.getInstance(this.context).send(data);
		} else if (pairConn.getBleDevice().getDeviceType() == 1) {
			Integer notificationType;
			if (applicationType == null) {
				// The type comes from the package name when none is given; an unknown package (-1)
				// is sent as type 10.
				notificationType = NotificationAppIds.getAppId(applicationPackageName);
			} else {
				notificationType = applicationType;
			}
			if (notificationType.intValue() == -1) {
				notificationType = 10;
				Log.i(TAG, "sendNotification: " + applicationPackageName + " not match only type, use other type: " + notificationType);
			}
			FunDoPkt.FunDoPktBuilder builder;
			if (longMessage) {
				byte[] packageBytes = new byte[0];
				byte[] titleBytes = new byte[0];
				byte[] contentBytes = new byte[0];
				try {
					packageBytes = (applicationPackageName == null ? "" : applicationPackageName).getBytes("UTF-8");
					if (applicationName == null) applicationName = "";
					// Titles over 100 characters are cut to their first 99 characters before
					// encoding.
					if (applicationName.length() > 100) {
						Log.i(TAG, "sendNotification: title length " + applicationName.length() + " --> 100");
						applicationName = applicationName.substring(0, 99) + "";
					}
					titleBytes = applicationName.getBytes("UTF-8");
					if (message == null) message = "";
					// The content may use 1022 bytes minus the package and title bytes and one
					// more byte.
					int leftLen = 1022 - packageBytes.length - titleBytes.length - 1;    // 截断符
					contentBytes = message.getBytes("UTF-8");
					String messageCopy = message;
					while (contentBytes.length > leftLen) {
						// Each pass drops roughly one character per six excess bytes, plus one,
						// and re-encodes. For example 20 bytes too many drop (25/6)+1 = 5
						// characters.
						messageCopy = messageCopy.substring(0, messageCopy.length() - (contentBytes.length - leftLen + 5) / 6 - 1) + "";
						contentBytes = messageCopy.getBytes("UTF-8");
					}
					if (messageCopy != message) {
						Log.i(TAG, "sendNotification: content length " + message.length() + " --> " + (messageCopy.length() - 1));
					}
				} catch (UnsupportedEncodingException ignored) {
				}
				// type, package name, separator, title, separator, content
				byte[] data = new byte[packageBytes.length + 2 + titleBytes.length + 1 + contentBytes.length];
				// The zero bytes after the package name and after the title come from the array
				// being zero-initialised.
				data[0] = notificationType.byteValue();
				System.arraycopy(packageBytes, 0, data, 1, packageBytes.length);
				System.arraycopy(titleBytes, 0, data, packageBytes.length + 2, titleBytes.length);
				System.arraycopy(contentBytes, 0, data, packageBytes.length + 2 + titleBytes.length + 1, contentBytes.length);
				builder = NotificationPkt.builder().cmd(103).payload(data);
			} else {
				String comb = (!TextUtils.isEmpty(applicationName) ? applicationName + ": " : "") + message;
				// The limit is in UTF-16 units. For example a 190-byte packet allows (190-14)/2 =
				// 88, and longer text is cut to its first 87 characters.
				int maxLen = (pairConn.getRxPacketLen() - 14) / 2;
				byte[] text = ConvertUtils.toUtf16LeBytes(comb.length() > maxLen ? comb.substring(0, maxLen - 1) + "" : comb);
				byte[] data = new byte[text.length + 1];
				data[0] = notificationType.byteValue();
				System.arraycopy(text, 0, data, 1, text.length);
				builder = NotificationPkt.builder().cmd(96).payload(data);
			}
			// Sent with a response required and priority 0, cancelable only for long messages;
			// success is reported once the device answers.
			sendCmdBuilderOnConn(pairConn, new Cmd.Builder(builder).setResponseRequired(Boolean.TRUE).setPriority(Integer.valueOf(0)).setCancelable(Boolean.valueOf(longMessage)).setAckRequired(Boolean.FALSE).setCallback(new Cmd.Callback() {
				@Override
				public void done(Conn conn, Cmd cmd, List<Pkt> pkts) {
					Log.v(TAG, "sendNotification: ble: onDone");
					if (callback != null) {
						handler.execute(new Runnable() {
							@Override
							public void run() {
								callback.accept(Boolean.TRUE);
							}
						});
					}
				}

				@Override
				public void failed(@Nullable Conn conn, Cmd cmd, Throwable err) {
					Log.v(TAG, "sendNotification: ble: onFailure: " + Utils.getErrorString(err));
					if (callback != null) {
						handler.execute(new Runnable() {
							@Override
							public void run() {
								callback.accept(Boolean.FALSE);
							}
						});
					}
				}
			}));
		}
	}

	void scanDevice(boolean scan) {
		Log.d(TAG, "scanDevice(scan=" + scan + ")");
		// Start and stop are debounced by 250 ms on the main handler, so quick toggles leave only
		// the last request standing.
		synchronized (scanCallback) {
			if (scan) {
				scanning = true;
				mainHandler.cancel(stopScanTask);
				mainHandler.executeDelayed(startScanTask, 250L);
			} else {
				scanning = false;
				// The stop time is recorded only when a scan was actually running, since only then
				// does connectGatt need to wait.
				if (scanner != null) {
					lastScanStopTime = SystemClock.elapsedRealtime();
				}
				mainHandler.cancel(startScanTask);
				mainHandler.executeDelayed(stopScanTask, 250L);
			}
		}
	}

	boolean startScan(@Nullable List<ScanFilter> filters, @Nullable ScanSettings settings,
					  @NonNull com.valbelia.bluetooth.callback.ScanCallback callback) {
		// Independent of the shared scan: each caller callback gets its own wrapper and scanner
		// start. A callback already in use throws IllegalArgumentException, and a failing
		// startScan throws before the wrapper is recorded.
		synchronized (scanCallbacks) {
			if (scanCallbacks.get(callback) != null) {
				throw new IllegalArgumentException("scanner already started with given scanCallback");
			}
			LeScanCallbackWrapper wrapper = new LeScanCallbackWrapper(callback);
			BluetoothLeScannerCompat.getScanner().startScan(filters, settings, wrapper);
			Log.v(TAG, "startScan(" + scanModeName(settings != null ? settings.getScanMode() : 0)
					+ ", scanCallback=" + callback + ")");
			scanCallbacks.put(callback, wrapper);
		}
		return true;
	}

	boolean startScan(@Nullable ScanSettings settings, @NonNull com.valbelia.bluetooth.callback.ScanCallback callback) {
		// Uses the same device filters as the shared scan.
		return startScan(BleDeviceMatcher.getFilters(featureFlags), settings, callback);
	}

	void stopScan(@NonNull com.valbelia.bluetooth.callback.ScanCallback callback) {
		synchronized (scanCallbacks) {
			// Unknown callbacks are only logged; a known one is removed from the map and its
			// wrapper's scan stopped.
			LeScanCallbackWrapper wrapper = scanCallbacks.remove(callback);
			if (wrapper != null) {
				Log.v(TAG, "stopScan(scanCallback=" + callback + ")");
				BluetoothLeScannerCompat.getScanner().stopScan(wrapper);
			} else {
				Log.d(TAG, "given scanCallback not started scan yet");
			}
		}
	}

	public FirmwareVersion checkFirmwareVersion(int productId, @Nullable String version) throws Exception {
		// Builds a FirmwareVersion holding only the request values when the response or its data
		// is empty. A success false response carries "code (desc)" in the content position, and
		// otherwise the server's name, notes, update time, remind level, size and file path are
		// filled in.
		String resp = CodecUtils.fetchText(ApiUrlSigner.getInstance(context).getFirmwareVersionUrl(appKey, appSecret, productId, version));
		if (TextUtils.isEmpty(resp)) {
			return new FirmwareVersion(productId, version, null, null, null, null, null, null);
		}
		JSONObject object = new JSONObject(resp);
		if (!object.getBoolean("success")) {
			String error = object.get("code") + " (" + object.get("desc") + ")";
			return new FirmwareVersion(productId, version, null, error, null, null, null, null);
		}
		JSONObject data;
		if (object.has("data") && !object.isNull("data")) {
			data = object.getJSONObject("data");
		} else {
			data = null;
		}
		Date date = null;
		if (data == null) {
			return new FirmwareVersion(productId, version, null, null, null, null, null, null);
		}
		String name = data.optString("name", null);
		String file = data.optString("file", null);
		Long fileSize = JsonUtils.optLong(data, "fileSize", null);
		String content = data.optString("context", null);
		Long updateTime = JsonUtils.optLong(data, "updateTime", null);
		Date updated = updateTime != null ? new Date(updateTime.longValue()) : date;
		Integer remindLevel = JsonUtils.optInteger(data, "remindLevel", null);
		return new FirmwareVersion(productId, version, name, content, updated, remindLevel, fileSize, file);
	}

	public File downloadFirmware(FirmwareVersion version) throws Exception {
		// Returns null when no file path is known. The file is saved in the external cache under
		// the last part of the server path, replacing any file of that name.
		if (TextUtils.isEmpty(version.file)) {
			return null;
		}
		String url = ApiUrlSigner.getInstance(context).getFirmwareFileUrl(appKey, appSecret, version.file);
		File file = new File(context.getExternalCacheDir(), new File(version.file).getName());
		CodecUtils.downloadTo(url, file);
		return file;
	}

	byte[] getAgpsData(int chipType, @Nullable Location location) throws Exception {
		// Chip type 0 has no AGPS data, and type 3 is fetched over a socket instead of the signed
		// URL.
		if (chipType == 0) {
			return null;
		}
		if (chipType == 3) {
			return downloadAgnssData(location);
		}
		String key = appKey;
		String secret = appSecret;
		// A missing key replaces both key and secret, while a key without a secret throws.
		if (TextUtils.isEmpty(key)) {
			key = "";
			secret = "";
		} else if (TextUtils.isEmpty(secret)) {
			Log.e(TAG, "getAGPS_data: no appSecret)");
			throw new IllegalStateException("No appSecret. Please init with appKey and appSecret");
		}
		String resp = CodecUtils.fetchText(ApiUrlSigner.getInstance(context).getAgpsUrl(key, secret, chipType));
		if (TextUtils.isEmpty(resp)) {
			throw new Exception("no AGPS data found");
		}
		String data;
		try {
			// The data string is extracted from the JSON reply and decoded to bytes; malformed
			// JSON is reported as a server error.
			data = JsonUtils.getDataString(resp);
			if (TextUtils.isEmpty(data)) {
				throw new Exception("there is no AGPS data");
			}
		} catch (JSONException err) {
			throw new Exception("server error");
		}
		return CodecUtils.decodeBytes(data);
	}

	// requests A-GNSS data over a plain socket; the reply has a "Data Length:" header line
	byte[] downloadAgnssData(@Nullable Location location) {
		// A position is sent only when both coordinates are more than 1e-6 away from zero,
		// longitude first and cut toward zero to 3 decimals. For example 116.39747 and -33.8688
		// give 116.397 and -33.868.
		String request = location != null && Math.abs(location.getLatitude()) > 1e-06
				&& Math.abs(location.getLongitude()) > 1e-06
				? String.format(Locale.ENGLISH, "mode=gps&ast_pos=%.3f,%.3f\r\n",
				Double.valueOf((int) (location.getLongitude() * 1000.0) / 1000.0),
				Double.valueOf((int) (location.getLatitude() * 1000.0) / 1000.0)) : "\r\n";
		try (Socket socket = new Socket("agnss.techtotop.com", 9999)) {
			ByteArrayOutputStream buffer = new ByteArrayOutputStream(8192);
			try (OutputStream out = socket.getOutputStream();
				 BufferedInputStream in = new BufferedInputStream(socket.getInputStream())) {
				out.write(request.getBytes("UTF-8"));
				StringBuilder line = new StringBuilder();
				long total = -1L;
				long received = 0L;
				// Reads one byte at a time and keeps every byte, headers included. Header lines
				// are scanned until one contains "Data Length:", and after that the line buffer is
				// dropped.
				while (true) {
					int read = in.read();
					if (read == -1) {
						break;
					}
					buffer.write(read);
					if (line != null) {
						if (read == 10) {
							int index = line.indexOf("Data Length:");
							if (index >= 0) {
								String value = line.substring(index + 12);
								try {
									// The limit is the value plus 12, counted from the newline
									// that ends that line. When the text after the label does not
									// parse as a long, no limit is set and reading runs to the end
									// of the stream.
									total = Long.parseLong(value) + 12L;
								} catch (Throwable ignored) {
								}
								line = null;
							} else {
								line.setLength(0);
							}
						} else {
							line.append((char) read);
						}
					}
					if (total <= 0L) {
						continue;
					}
					received += 1L;
					if (received >= total) {
						break;
					}
				}
				return buffer.toByteArray();
			}
		} catch (Throwable err) {
			// Any socket or read error gives null rather than an exception.
			Log.w(TAG, "getAGPS_data: download GPSChipType=3: doanload A-GNSS data failed: " + err, err);
			return null;
		}
	}

	byte[] decompressBlock(byte[] data, int max) throws Exception {
		return ApiUrlSigner.getInstance(context).decompress(data, max);
	}

	byte[] compressBlock(byte[] data) throws Exception {
		return ApiUrlSigner.getInstance(context).compress(data);
	}

	// writes blocks of up to size bytes, each with a 4-byte header: compressed flag and 3-byte length
	void compressStream(InputStream in, OutputStream out, int size) throws Exception {
		// Each read becomes its own block, so block sizes follow what read() returns and may be
		// smaller than size.
		byte[] header = new byte[4];
		byte[] buffer = new byte[size];
		while (true) {
			int n = in.read(buffer);
			if (n <= 0) {
				break;
			}
			byte[] temp;
			if (n == size) {
				temp = buffer;
			} else {
				temp = new byte[n];
				System.arraycopy(buffer, 0, temp, 0, n);
			}
			byte[] data = compressBlock(temp);
			// A block is stored compressed only when that is strictly smaller. For example 4096
			// bytes compressing to 1000 give the header 01 E8 03 00, and otherwise the raw bytes
			// follow a 00 header.
			if (data.length < temp.length) {
				header[0] = 1;
				ByteUtils.LittleEndian.writeUInt24(header, 1, data.length);
				out.write(header);
				out.write(data);
				continue;
			}
			header[0] = 0;
			ByteUtils.LittleEndian.writeUInt24(header, 1, temp.length);
			out.write(header);
			out.write(temp);
		}
		out.flush();
	}

	// fills b unless the stream ends first: a single read may return fewer bytes than asked
	private static int readFully(InputStream in, byte[] b) throws IOException {
		int total = 0;
		while (total < b.length) {
			int n = in.read(b, total, b.length - total);
			if (n < 0) {
				break;
			}
			total += n;
		}
		return total;
	}

	void decompressStream(InputStream in, OutputStream out, final int max) throws Exception {
		byte[] header = new byte[4];
		// Reverses compressStream. The stream may end only on a header boundary; a partial header,
		// a length over max when max is positive, or a short block throws DataFormatException.
		int n = readFully(in, header);
		while (n > 0) {
			if (n != 4) {
				throw new DataFormatException("invalid subblock header");
			}
			int len = ByteUtils.LittleEndian.readUInt24(header, 1);
			if (max > 0 && len > max) {
				throw new DataFormatException("invalid subblock header");
			}
			byte[] temp = new byte[len];
			if (readFully(in, temp) != len) {
				throw new DataFormatException("invalid subblock data");
			}
			// Bit 0 of the first header byte marks a compressed block, which is expanded with the
			// same max.
			if ((header[0] & 1) != 0) {
				temp = decompressBlock(temp, max);
			}
			out.write(temp);
			n = readFully(in, header);
		}
		out.flush();
	}

	@IntRange(from = 20L, to = 514L)
	int getMtuSize() {
		synchronized (this) {
			// Falls back to Conn.DEFAULT_PAYLOAD_MTU when no connection exists.
			return conn == null ? Conn.DEFAULT_PAYLOAD_MTU : conn.getMtu();
		}
	}

	@IntRange(from = 190L, to = 65535L)
	int getMaxPacketSize() {
		synchronized (this) {
			// 190 without a connection; sendNotification derives its short-message length from the
			// same Conn value.
			return conn == null ? 190 : conn.getRxPacketLen();
		}
	}

	synchronized int getGpsChipType() {
		return gpsChipType;
	}

	synchronized boolean isLongMessageSupported() {
		return longMessageSupported != null && longMessageSupported;
	}

	synchronized int getAlarmClockVersion() {
		return alarmClockVersion != null ? alarmClockVersion.intValue() : 0;
	}

	synchronized int getWeatherSupportType() {
		return weatherSupportType;
	}

	public synchronized void setConnectStateAndNotify(int exceptionType, int state) {
		// Listeners are told only on a real change; for example repeated state 3 reports from the
		// compat info command reach them once.
		if (connectState != state) {
			connectState = state;
			notifyConnectState(exceptionType, state);
		}
	}

	void release() {
		// Order: closes the pair helper, runs a final disconnect (which schedules the deferred
		// teardown), tears down the wearable stack at once, unregisters every listener and with
		// them the state receiver, then drops the DFU callback.
		synchronized (this) {
			if (this.pairHelper != null) {
				this.pairHelper.close();
				this.pairHelper = null;
			}
		}
		disconnect(null, true);
		release0();
		List<IConnectListener> listeners;
		synchronized (this.connectListeners) {
			listeners = new ArrayList<>(connectListeners);
		}
		for (IConnectListener listener : listeners) {
			this.unregisterConnectListener(listener);
		}
		releaseDfu();
	}

	private synchronized void release0() {
		// Runs once per initWearable; undoes its registrations and destroys WearableManager.
		if (!this.initialized) return;
		this.initialized = false;

		if ((this.featureFlags & 0x80000000000L) != 0L) {
			WearableManager.getInstance().G(ExtensionController.getInstance(context));
		}
		WearableManager.getInstance().G(CoreController.getInstance(context));
		WearableManager.getInstance().G(EXCDController.getInstance(mtkListener));
		WearableManager.getInstance().J(wearableListener);
		Log.i(TAG, "WearableManager.getInstance().destroy()");
		WearableManager.getInstance().destroy();
	}

	KCTDFUServiceController startDfu(@Nullable Uri uri, @Nullable File file, @NonNull String address,
									 boolean isPresent) throws IllegalArgumentException {
		// getRemoteDevice throws IllegalArgumentException for an address that is not a valid
		// Bluetooth address.
		return startDfuWithDevice(uri, file, bluetoothAdapter.getRemoteDevice(address), isPresent);
	}

	KCTDFUServiceController startDfuWithDevice(@Nullable Uri uri, @Nullable File file,
											   @NonNull BluetoothDevice remoteDevice, boolean isPresent) {
		return startDfuInternal(uri, file, remoteDevice.getAddress(), remoteDevice.getName(), isPresent);
	}

	private KCTDFUServiceController startDfuInternal(@Nullable Uri uri, @Nullable File file, @NonNull String address, @Nullable String deviceName, boolean isPresent) {
		// Starts KCTDFUService without pairing, passing the file path or uri and the present flag,
		// and wraps the starter's result in a controller.
		DfuStarter starter = new DfuStarter(address)
				.setDeviceName(deviceName)
				.setPairing(false)
				.setPresent(isPresent)
				.setFile(uri, file == null ? null : file.getAbsolutePath());
		return new KCTDFUServiceController(starter.start(context, KCTDFUService.class));
	}

	synchronized void setDfuCallback(IDFUProgressCallback callback) {
		// Unregisters any earlier callback before registering the new one.
		releaseDfu();
		dfuCallback = new DfuProgressCallbackWrapper(callback);
		DfuProgressRegistry.register(context, dfuCallback);
	}

	synchronized void releaseDfu() {
		if (dfuCallback != null) {
			DfuProgressRegistry.unregister(context, dfuCallback);
			dfuCallback = null;
		}
	}

	BtHelper(Context context, String appKey, String appSecret, long featureFlags, int sdkVersion) {
		// Keeps the application context, so a passed Activity is not retained. With flag
		// 0x40000000000 the wearable stack is started here rather than on first MTK connect.
		this.context = context.getApplicationContext();
		this.sdkVersion = sdkVersion;
		this.appKey = appKey;
		this.appSecret = appSecret;
		this.featureFlags = featureFlags;
		Log.i(TAG, "KCT Bluetooth version is m2.2.5");

		this.bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		if (bluetoothManager == null) {
			Log.e(TAG, "Unable to initialize BluetoothManager.");
			bluetoothAdapter = null;
		} else {
			bluetoothAdapter = bluetoothManager.getAdapter();
		}

		if (bluetoothAdapter == null) {
			Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
		}

		if ((0x40000000000L & featureFlags) != 0L) {
			initWearable();
		}
	}
}
