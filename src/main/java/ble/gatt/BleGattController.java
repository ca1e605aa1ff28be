/*
 * Drives one BLE GATT connection to the device named by the link parameters: it scans for the
 * device, connects, and runs GATT requests one at a time. Public request methods put GattRequest
 * objects into commandQueue, processNextOperation takes the head as currentOperation, and
 * executeOperation starts it with a fresh timeout timer. The completion callbacks for discovery,
 * reads, writes, descriptor writes and MTU changes pass results to the shared GattEventDispatcher
 * and, on success, post processNextOperation to the main looper, so the next request starts only
 * after the previous one has completed. On failure they retry or report an error and close the
 * GATT, which empties the queue. After discovery, initCharacteristics finds the Tx and Rx
 * characteristics on a background thread and queues notification enabling on Rx, after which
 * writeData queues writes to Tx.
 */
package ble.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import uuids.GattUuids;
import link.BleLinkParam;
import link.ConnectionInfo;
import link.BleCommandBase;
import util.ByteUtils;

/**
 * The Shared Interface to BluetoothLe GATT
 */
public class BleGattController extends BleCommandBase {
  boolean pending = false;
  /**
   * Set as soon as startLeScan is called, before the delayed scan really starts, and cleared by
   * stopLeScan; the delayed start checks it again before scanning.
   */
  boolean scanning = false;
  /**
   * Monitor held by the queue, retry, close, scan and timeout code; the synchronized callback
   * methods lock the callback object and the synchronized public methods lock the controller,
   * which are different monitors from this one.
   */
  private Object lock = new Object();
  // event dispatcher
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Shared dispatcher instance; every listener registered through addListener receives the events
   * this controller reports.
   */
  private GattEventDispatcher gattEvents = GattEventDispatcher.getInstance();
  // operation queue
  private ConcurrentLinkedQueue commandQueue = new ConcurrentLinkedQueue();
  /**
   * Null means idle, so enqueueOperation starts a new request at once; otherwise the request waits
   * until a completion callback posts processNextOperation.
   */
  private GattRequest currentOperation = null;
  /**
   * One timer per running operation, replaced by executeOperation and cancelled when the next
   * operation is taken or when retries run out.
   */
  private Timer timeoutTimer = null;
  /**
   * Ends a scan after four minutes; created when the delayed scan starts and cancelled by
   * stopLeScan.
   */
  private Timer scanTimer = null;
  private final int operationTimeoutMs = 4 * 60 * 1000;
  BluetoothAdapter bluetoothAdapter;
  BluetoothManager bluetoothManager;
  BluetoothGatt bluetoothGatt;
  Context context;
  BleLinkParam linkParam;
  /**
   * Both characteristic fields are set only by ServiceDiscoveryThread; writeData sends to
   * txCharacteristic and notifications are enabled on rxCharacteristic.
   */
  BluetoothGattCharacteristic txCharacteristic = null;
  BluetoothGattCharacteristic rxCharacteristic = null;

  private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
    // Last state seen by this callback, used to drop repeated reports; it starts as disconnected,
    // so a first disconnected report with success status is ignored.
    private int connectionState = BluetoothProfile.STATE_DISCONNECTED;


    @Override
    public synchronized void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
      super.onConnectionStateChange(gatt, status, newState);
      final String deviceName = gatt.getDevice().getName();
      final String deviceAddress = gatt.getDevice().getAddress();

      logger.d("GattController", deviceName + "(" + deviceAddress + ")" + ": onConnectionStateChange, status = " + status
        + ", newState = " + newState);

      // Repeated successful reports of the same state are dropped; a report with a failure status
      // is still handled.
      if (connectionState == newState && status == BluetoothGatt.GATT_SUCCESS) return;
      connectionState = newState;

      // new state
      if (newState == BluetoothProfile.STATE_DISCONNECTED) {
        closeGatt();
        gattEvents.notifyDisconnected(gatt);
      } else if (newState == BluetoothProfile.STATE_CONNECTED) {
        gattEvents.notifyConnected(gatt);
      }
      // error handling
      else if (status != BluetoothGatt.GATT_SUCCESS && !retryOperation()) {
        if (currentOperation != null)
          gattEvents.notifyError(gatt, currentOperation.getType().toString(), status);

        closeGatt();

        if (newState == BluetoothProfile.STATE_DISCONNECTED)
          gattEvents.notifyDisconnected(gatt);
      }
    }

    @Override
    public synchronized void onServicesDiscovered(BluetoothGatt gatt, int status) {
      super.onServicesDiscovered(gatt, status);

      final String deviceName = gatt.getDevice().getName();
      final String deviceAddress = gatt.getDevice().getAddress();
      logger.d("GattController", deviceName + "(" + deviceAddress + ")" + ": onServicesDiscovered, status = " + status);

      // Failure pattern shared by the callbacks below: retryOperation re-runs currentOperation
      // until its status equals its retry count, and only when it returns false is an error
      // reported and the GATT closed. In both cases the queue is not advanced here.
      if (status != BluetoothGatt.GATT_SUCCESS) {
        // error handling

        if (!retryOperation()) {
          if (currentOperation != null)
            gattEvents.notifyError(gatt, currentOperation.getType().toString(), status);
          closeGatt();
        }

        return;
      }

      // Listeners hear of the discovery before the next queued request starts, and
      // gatt.getServices() now holds the discovered services that initCharacteristics reads.
      gattEvents.notifyServicesDiscovered(gatt, status);

      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          processNextOperation();
        }
      });
    }

    @Override
    public synchronized void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
      super.onCharacteristicWrite(gatt, characteristic, status);

      final String deviceName = gatt.getDevice().getName();
      final String deviceAddress = gatt.getDevice().getAddress();
      final String chUuid = characteristic.getUuid().toString();
      logger.d("GattController", deviceName + "(" + deviceAddress + ")" + ": onCharacteristicRead, characteristic UUID = " + chUuid + ", status = " + status);

      // Like writes, a successful read sends no event to listeners; it only lets the queue move
      // on.
      if (status != BluetoothGatt.GATT_SUCCESS) {
        // error handling

        if (!retryOperation()) {
          if (currentOperation != null)
            gattEvents.notifyError(gatt, currentOperation.getType().toString(), status);
          closeGatt();
        }

        return;
      }


      // the next pending operation
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          processNextOperation();
        }
      });

    }

    @Override
    public synchronized void onCharacteristicWrite(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
      super.onCharacteristicWrite(gatt, characteristic, status);

      final String deviceName = gatt.getDevice().getName();
      final String deviceAddress = gatt.getDevice().getAddress();
      final String chUuid = characteristic.getUuid().toString();
      logger.d("GattController", deviceName + "(" + deviceAddress + ")" + ": onCharacteristicWrite, characteristic UUID = " + chUuid + ", status = " + status);

      if (status != BluetoothGatt.GATT_SUCCESS) {
        // error handling

        if (!retryOperation()) {
          if (currentOperation != null)
            gattEvents.notifyError(gatt, currentOperation.getType().toString(), status);
          closeGatt();
        }

        return;
      }

      // the next pending operation
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          processNextOperation();
        }
      });

    }

    @Override
    public synchronized void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
      super.onCharacteristicChanged(gatt, characteristic);

      final String deviceName = gatt.getDevice().getName();
      final String deviceAddress = gatt.getDevice().getAddress();
      final String chUuid = characteristic.getUuid().toString();
      logger.d("GattController", deviceName + "(" + deviceAddress + ")" + ": onCharacteristicChanged, characteristic UUID = " + chUuid);

      // Notifications arrive outside the request queue, so they never start or finish an
      // operation.
      gattEvents.notifyCharacteristicChanged(gatt, characteristic);
    }

    @Override
    public synchronized void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
      super.onDescriptorWrite(gatt, descriptor, status);

      final String deviceName = gatt.getDevice().getName();
      final String deviceAddress = gatt.getDevice().getAddress();
      final String chUuid = descriptor.getUuid().toString();
      logger.d("GattController", deviceName + "(" + deviceAddress + ")" + ": onDescriptorWrite, descriptor UUID = " + chUuid + ", status = " + status);

      // status 13 (0x0d, invalid attribute length) is not treated as an error
      if (status != BluetoothGatt.GATT_SUCCESS && status != 13) {
        // error handling

        if (!retryOperation()) {
          if (currentOperation != null)
            gattEvents.notifyError(gatt, currentOperation.getType().toString(), status);
          closeGatt();
        }

        return;
      }

      // Assumes currentOperation is the SET_NOTIFICATION request that wrote this descriptor, and
      // takes the characteristic and the enabled flag from its payload.
      gattEvents.notifyNotificationSet(gatt,
        currentOperation.getNotificationPayload().getCharacteristic(),
        currentOperation.getNotificationPayload().isEnabled(),
        status);


      // the next pending operation
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          processNextOperation();
        }
      });

    }

    @Override
    public synchronized void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
      super.onMtuChanged(gatt, mtu, status);

      final String deviceName = gatt.getDevice().getName();
      final String deviceAddress = gatt.getDevice().getAddress();
      logger.d("GattController", deviceName + "(" + deviceAddress + ")" + ": onMtuChanged, status = " + status + ", mtu = " + mtu);


      if (status != BluetoothGatt.GATT_SUCCESS) {
        // error handling

        if (!retryOperation()) {
          if (currentOperation != null)
            gattEvents.notifyError(gatt, currentOperation.getType().toString(), status);
          closeGatt();
        }

        return;
      }

      // Passes on the MTU reported by the stack, which may differ from the value that was
      // requested.
      gattEvents.notifyMtuChanged(gatt, mtu, status);


      // the next pending operation
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          processNextOperation();
        }
      });

    }
  };


  /**
   * Stores only the context and BluetoothManager; open later sets the adapter and link parameters
   * that isConnected and the public request methods depend on.
   */
  public BleGattController(Context context) {
    this.context = context;
    this.bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
  }

  /**
   * Takes the next request under lock after cancelling the previous timer. A request that fails to
   * start is reported with GATT_FAILURE and the method recurses, so one call skips failing
   * requests until one starts or the queue is empty. Example: with a queue of [write A that fails
   * to start, write B], A's error is reported and then B starts.
   */
  private void processNextOperation() {
    synchronized (lock) {
      // clear the timeout for the previous message
      if (timeoutTimer != null) {
        timeoutTimer.cancel();
        timeoutTimer = null;
      }

      // dequeue next message
      currentOperation = (GattRequest) commandQueue.poll();

      // if no message is active, return
      if (currentOperation == null) return;

      // start the operation
      if (!executeOperation(currentOperation)) {
        gattEvents.notifyError(currentOperation.getGatt(), currentOperation.getType().toString(), BluetoothGatt.GATT_FAILURE);
        processNextOperation();
      }
    }
  }

  /**
   * Disconnects and releases the GATT, then drops currentOperation and every queued request
   * without error events; a timeout timer still running afterwards finds currentOperation null and
   * reports nothing.
   */
  private void closeGatt() {
    logger.d("GattController", "closeGatt()");
    synchronized (lock) {
      if (bluetoothGatt != null) {
        bluetoothGatt.disconnect();
        bluetoothGatt.close();
        bluetoothGatt = null;
      }
      currentOperation = null;
      commandQueue.clear();
    }
  }

  /**
   * Returns 0 when the stack accepted the discovery request, 3002 without a GATT or connection,
   * and 3011 when discoverServices refused it; the result arrives in onServicesDiscovered.
   */
  private int startServiceDiscovery() {
    logger.d("GattController", "doDiscoverServices()");
    if (bluetoothGatt == null) {
      logger.i("GattController", "gatt is null");
      return 3002;
    }

    if (!isConnected()) {
      logger.i("GattController", "gatt is not connected");
      return 3002;
    }

    logger.d("GattController", "discoverServices: " + bluetoothGatt.getDevice().getAddress());
    return bluetoothGatt.discoverServices() ? 0 : 3011;
  }

  /**
   * Stops scanning first, then connects directly (autoConnect false) over the LE transport with
   * gattCallback. The returned handle replaces bluetoothGatt before the link is up, and 3001 means
   * the platform returned no handle.
   */
  private int connectGatt(ConnectDeviceParam cdParam) {
    logger.d("GattController", "Trying to connect gatt: " + cdParam.getDevice().getAddress());
    // stop scanning
    stopLeScan();
    // connect GATT
    bluetoothGatt = cdParam.getDevice().connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    if (bluetoothGatt == null) {
      logger.i("GattController", "connectGatt return null");
      return 3001;
    }

    return 0;
  }

  /**
   * Only requests the disconnect; closing and clearing happen in onConnectionStateChange once the
   * disconnected state is reported.
   */
  private int disconnectGatt(BluetoothGatt gatt) {
    logger.d("GattController", "Trying to disconnect gatt: " + gatt.getDevice().getAddress());
    gatt.disconnect();
    return 0;
  }

  /**
   * Re-runs currentOperation through executeOperation, which also restarts its timeout timer. It
   * gives up and cancels the timer when there is no current operation or when its status equals
   * its retry count; a false result from executeOperation also means no retry happened.
   */
  private boolean retryOperation() {
    synchronized (lock) {
      // check status
      if (currentOperation == null || currentOperation.getStatus() == currentOperation.getRetryCount()) {
        // clear the timeout for the previous message
        if (timeoutTimer != null) {
          timeoutTimer.cancel();
          timeoutTimer = null;
        }
        return false;
      }

      return executeOperation(currentOperation);
    }
  }

  /**
   * Queues the request under lock and starts it at once only when idle; otherwise it runs when the
   * completion of the running request picks it up.
   */
  private void enqueueOperation(GattRequest op) {
    synchronized (lock) {
      // queue the operation
      commandQueue.offer(op);

      // if no existing operation, start this
      if (currentOperation == null) processNextOperation();
    }
  }

  /**
   * No completion callback is handled for a priority request, so the next operation is posted
   * right away instead of waiting for one.
   */
  private boolean doSetConnectionPriority(ConnectionPriorityParam priority) {
    logger.d("GattController", "doSetConnectionPriority()");
    if (!isConnected()) {
      logger.i("GattController", "GATT is not connected");
      return false;
    }

    bluetoothGatt.requestConnectionPriority(priority.getPriority());
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        processNextOperation();
      }
    });
    return true;
  }

  /**
   * Completion arrives in onMtuChanged, which advances the queue; the return value of requestMtu
   * is ignored, so this returns true whenever the link is connected.
   */
  private boolean doSetMtu(MtuPayload mtu) {
    logger.d("GattController", "doSetMTU()");
    if (!isConnected()) {
      logger.i("GattController", "GATT is not connected");
      return false;
    }

    bluetoothGatt.requestMtu(mtu.getMtu());
    return true;
  }

  /**
   * Works in two steps: setCharacteristicNotification enables local delivery of changes, then the
   * characteristic's CCCD descriptor is written with the enable or disable value, and
   * onDescriptorWrite finishes the operation. A false result at any step makes
   * processNextOperation report an error.
   */
  private boolean doSetNotification(NotificationPayload notification) {
    logger.d("GattController", "doSetNotification()");
    if (!isConnected()) {
      logger.i("GattController", "GATT is not connected");
      return false;
    }

    if (!bluetoothGatt.setCharacteristicNotification(notification.getCharacteristic(), notification.isEnabled())) {
      logger.i("GattController", "setCharacteristicNotification return false");
      return false;
    }

    // write CCCD
    BluetoothGattDescriptor descriptor = notification.getCharacteristic().getDescriptor(GattUuids.clientConfigUuid);
    if (descriptor == null) {
      logger.i("GattController", "getDescriptor return null");
      return false;
    }

    descriptor.setValue(notification.isEnabled() ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
    BluetoothGattCharacteristic c = descriptor.getCharacteristic();
    // The parent characteristic's write type is forced to default for the descriptor write and
    // restored right after, so later writes to that characteristic keep their configured type.
    final int backup = c.getWriteType();
    c.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
    final boolean written = bluetoothGatt.writeDescriptor(descriptor);
    c.setWriteType(backup);
    if (!written) {
      logger.i("GattController", "writeDescriptor return false");
      return false;
    }

    return true;
  }

  private boolean doReadCharacteristic(LegacyPayload data) {
    logger.d("GattController", "doReadCharacteristic()");
    if (!isConnected())	{
      logger.i("GattController", "GATT is not connected");
      return false;
    }
    throw new NullPointerException();
  }

  /**
   * setValue stores the payload on the characteristic object, which writeCharacteristic then
   * sends; onCharacteristicWrite ends the operation.
   */
  private boolean doWriteCharacteristic(WritePayload data) {
    logger.d("GattController", "doWriteCharacteristic()");
    if (!isConnected()) {
      logger.i("GattController", "GATT is not connected");
      return false;
    }

    BluetoothGattCharacteristic characteristic = data.getCharacteristic();
    if (!characteristic.setValue(data.getData())) {
      logger.i("GattController", "characteristic.setValue return false");
      return false;
    }

    return bluetoothGatt.writeCharacteristic(characteristic);
  }

  private boolean doWriteDescriptor(ReservedPayload data) {
    logger.d("GattController", "doWriteDescriptor()");
    if (!isConnected()) {
      logger.i("GattController", "GATT is not connected");
      return false;
    }
    throw new NullPointerException();
  }

  /**
   * Starts a fresh timeout timer before dispatching on the request type, so a retry also restarts
   * the clock. Any exception thrown while dispatching is logged and turns into false, as does a
   * type that is not listed.
   */
  private boolean executeOperation(GattRequest task) {
    boolean bRet = false;

    try {
      // kill previous timeout timer
      if (timeoutTimer != null) {
        timeoutTimer.cancel();
        timeoutTimer = null;
      }

      // timeout timer
      timeoutTimer = new Timer();
      timeoutTimer.schedule(new TimeoutTask(), task.getTimeout());

      switch (task.getType()) {
        case CONNECT:
          bRet = connectGatt(task.getConnectPayload()) == 0;
          break;
        case DISCONNECT:
          bRet = disconnectGatt(task.getGatt()) == 0;
          break;
        case DISCOVER_SERVICES:
          bRet = startServiceDiscovery() == 0;
          break;
        case SET_MTU:
          bRet = doSetMtu(task.getMtuPayload());
          break;
        case SET_CONNECTION_PRIORITY:
          bRet = doSetConnectionPriority(task.getPriorityPayload());
          break;
        case SET_NOTIFICATION:
          bRet = doSetNotification(task.getNotificationPayload());
          break;
        case WRITE_CHARACTERISTIC:
          bRet = doWriteCharacteristic(task.getWritePayload());
          break;
        case READ_CHARACTERISTIC:
          bRet = doReadCharacteristic(task.getEventPayload());
          break;
        case WRITE_DESCRIPTOR:
          bRet = doWriteDescriptor(task.getOtherEventPayload());
          break;
        default:
          break;
      }

    } catch (Exception ex) {
      logger.i("GattController", ex.getMessage());
    }

    return bRet;
  }

  /**
   * Only reports the timeout of the operation that is still current when it fires; it neither
   * cancels that operation nor advances the queue.
   */
  class TimeoutTask extends TimerTask {
    @Override
    public void run() {
      synchronized (lock) {
        if (currentOperation != null)
          gattEvents.notifyTimeout(currentOperation.getGatt(), currentOperation.getType().toString(), currentOperation.getTimeout());
      }
    }
  }

  /**
   * Runs the Tx/Rx lookup on its own thread over the service list captured when it was created.
   */
  class ServiceDiscoveryThread extends Thread {
    final List services;

    public ServiceDiscoveryThread(List services) { this.services = services; }

    // try to find the fixed Tx/Rx UUID and replace it with the current pairs
    private boolean findTxRxCharacteristics(List services) {
      boolean isTxFound = false;
      boolean isRxFound = false;
      Iterator itS = services.iterator();
      while(itS.hasNext()) {
        BluetoothGattService serv = (BluetoothGattService)itS.next();
        if (serv.getUuid().equals(linkParam.getServiceUuid())) {
          List chars = serv.getCharacteristics();
          Iterator itC = chars.iterator();
          while(itC.hasNext()) {
            BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) itC.next();
            UUID uuid = characteristic.getUuid();
            if (uuid.equals(linkParam.getTxUuid())) {
              logger.d("GattController", "Tx Characteristic found");
              txCharacteristic = characteristic;
              isTxFound = true;
            } else if (uuid.equals(linkParam.getRxUuid())) {
              logger.d("GattController", "Rx Characteristic found");
              rxCharacteristic = characteristic;
              isRxFound = true;
            }
          }
        }
      }
      return (isTxFound && isRxFound);
    }


    @Override
    public void run() {
      logger.d("GattController", "GattInitThread is running");
      // find characteristic
      if (!findTxRxCharacteristics(services)) {
        logger.i("GattController", "failed in isTxRxCharcFound");
        gattEvents.notifyError(bluetoothGatt, null, 3010);
        return;
      }

      // enable notification
      if (!setNotification(rxCharacteristic, true)) {
        logger.i("GattController", "failed in setNotification");
        gattEvents.notifyError(bluetoothGatt, null, 3010);
      }
    }
  }

  /**
   * Fires four minutes after the scan starts, stops scanning and reports error 3001 under the type
   * "SCAN".
   */
  class ScanTimeoutTask extends TimerTask {
    @Override
    public void run() {
      stopLeScan();
      gattEvents.notifyError(null, "SCAN", 3001);
    }
  }


  // ---------------------------------- Public APIs

  public synchronized void initCharacteristics() {
    // Needs a GATT whose services have been discovered; the method returns before the lookup
    // finishes, so txCharacteristic may still be null right after the call.
    new ServiceDiscoveryThread(bluetoothGatt.getServices()).start();
  }

  @Override
  public int open(ConnectionInfo linkInfo) {
    logger.d("GattController", "open()");
    // get parent param
    if (linkInfo == null) {
      logger.i("GattController", "linkParam is invalid");
      return 3001;
    }
    linkParam = (BleLinkParam) linkInfo;
    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    String deviceAddress = linkParam.getAddress();
    if (bluetoothAdapter == null || deviceAddress == null) {
      logger.i("GattController", "BluetoothAdapter not initialized or invalid parameter.");
      return 3001;
    }

    if (bluetoothGatt != null) {
      if (!isConnected()) closeGatt();
      else {
        logger.d("GattController", deviceAddress + " is already connected!");
        return 3003;
      }
    }

    final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddress);
    if (device == null) {
      logger.i("GattController", "Device not found.  Unable to connect.");
      return 3001;
    }

    // connect gatt
    GattRequest cmd = GattRequest.forConnect(device);
    // The request only wraps the device; its 10000 ms timeout is never scheduled, because
    // executeOperation is not used on this path.
    cmd.setTimeout(10000);
    return connectGatt(cmd.getConnectPayload());
  }

  @Override
  public int close() {
    logger.d("GattController", "close()");
    if (!isConnected()) {
      logger.d("GattController", linkParam.getAddress() + " is not connected!");
      return 3002;
    }

    enqueueOperation(GattRequest.forDisconnect(bluetoothGatt));
    return 0;
  }

  @Override
  public int writeData(byte[] data) {
    // Depends on initCharacteristics having found the Tx characteristic first.
    return writeCharacteristic(txCharacteristic, data);
  }

  @Override
  public int discoverServices() {
    // Runs immediately instead of going through the queue.
    return startServiceDiscovery();
  }

  @Override
  public boolean isConnected() {
    int connectionType = 7;
    BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(linkParam.getAddress());
    if (bluetoothDevice == null) {
      logger.w("GattController", "Device not found.");
      return false;
    }

    return bluetoothManager.getConnectionState(bluetoothDevice, connectionType) == BluetoothProfile.STATE_CONNECTED;
  }

  @Override
  public void startLeScan() {
    synchronized (lock) {
      if (!scanning) {
        scanning = true;

        android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            synchronized (lock) {
              if (!scanning) return;
              logger.d("GattController", "startLeScan");

              bluetoothAdapter.startLeScan(leScanCallback);

              scanTimer = new Timer();
              scanTimer.schedule(new ScanTimeoutTask(), 4 * 60 * 1000);
              gattEvents.notifyReady();
            }
          }
        }, 1000);
      }
    }
  }

  @Override
  public void stopLeScan() {
    synchronized (lock) {
      if (scanning) {
        logger.d("GattController", "stopLeScan");
        scanning = false;
        if (scanTimer != null) {
          scanTimer.cancel();
          scanTimer = null;
        }
        bluetoothAdapter.stopLeScan(leScanCallback);
      }
    }
  }

  /**
   * Returns 0 once the write is queued; the actual write happens when the request reaches the head
   * of the queue.
   */
  public synchronized int writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value) {
    logger.d("GattController", "writeCharacteristic, charUUID= " + characteristic.getUuid().toString() + ", data= " + ByteUtils.toHexString(value));
    if (!isConnected()) {
      logger.i("GattController", linkParam.getAddress() + " is not connected!");
      return 3002;
    }

    enqueueOperation(GattRequest.forWrite(bluetoothGatt, characteristic, value));
    return 0;
  }

  public void addListener(String name, GattEventListener listener) {
    gattEvents.registerListener(name, listener);
  }

  public synchronized boolean setConnectionPriority(int connectionPriority) {
    logger.d("GattController", "setConnectionPriority(), priority= " + connectionPriority);
    if (!isConnected()) {
      logger.i("GattController", linkParam.getAddress() + " is not connected!");
      return false;
    }

    enqueueOperation(GattRequest.forConnectionPriority(bluetoothGatt, connectionPriority));
    return true;
  }

  public synchronized boolean setNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
    logger.d("GattController", "setNotification(), charUUID= " + characteristic.getUuid().toString() + ", isEnabled=" + enabled);
    if (!isConnected()) {
      logger.i("GattController", linkParam.getAddress() + " is not connected!");
      return false;
    }

    final int charaProp = characteristic.getProperties();
    // A characteristic without the notify property is refused up front, so no queue entry is made
    // for it.
    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
      logger.i("GattController", "Cannot find PROPERTY_NOTIFY");
      return false;
    }

    enqueueOperation(GattRequest.forNotification(bluetoothGatt, characteristic, enabled));
    return true;
  }

  public synchronized boolean setMtu(int mtu) {
    logger.d("GattController", "setMtu(), mtu= " + mtu);
    if (!isConnected()) {
      logger.i("GattController", linkParam.getAddress() + " is not connected!");
      return false;
    }

    enqueueOperation(GattRequest.forMtu(bluetoothGatt, mtu));
    return true;
  }

  private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
    @Override
    public void onLeScan(final BluetoothDevice device, int rssi, final byte[] scanRecord) {

      if (device.getName() == null) {
        logger.d("GattController", "Scanned LE Device: " + "Unknown device" + ", " + device.getAddress());
      } else {
        logger.d("GattController", "Scanned LE Device: " + device.getName() + ", " + device.getAddress());
      }

      // A device matches by its exact address or by a scan record that is byte-for-byte equal to
      // the configured scan data; its address is reported one second after scanning stops.
      if (device.getAddress().equals(linkParam.getAddress())
        || Arrays.equals(scanRecord, linkParam.getScanData())) {
        // found
        stopLeScan();
        logger.d("GattController", "target bdAddr= " + device.getAddress());
        // report the device after a short delay
        android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            gattEvents.notifyMessage(device.getAddress());
          }
        }, 1000);
      }
    }
  };

}
