/*
 * Runs the FOTA library end to end against an in-process earbud. Each test builds a FotaDevice,
 * and start() wires a LorvevelLinker and a FotaManager to it and starts the update. The listener
 * records completion or errors in events, which the tests pump on until they see an end. The fake
 * earbud sits behind Robolectric's GATT shadows: it wraps the host's GATT callback, reassembles
 * the frames the host writes, logs each command id and answers on rx by notification, all posted
 * to the main looper. The @After step sends the earbud away and waits for the host's parser thread
 * to stop, so start() must set earbud in every test.
 */
package com.mitano.m2m.watch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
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

import com.lorvevel.libfota.constant.FotaCommand;
import com.lorvevel.libfota.constant.FotaResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.lorvevel.LorvevelLinker;
import fota.FotaExListener;
import fota.FotaManager;
import link.BleLinkParam;
import link.ClassicLinkParam;
import link.ConnectionInfo;

/**
 * J82: a FotaManager session links to a (simulated) earbud over GATT through LorvevelLinker, the
 * host and its state machine, and runs its stages: state query, start, erase, page transfer,
 * integrity check, state write, and the state query that reports completion. A stage the device
 * refuses ends the run with that stage's error result. A classic (SPP) device is linked over its
 * RFCOMM socket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)   // a library with no app caller: no app start needed
public class FotaSessionTest {
    /**
     * The service and the two characteristics that BleLinkParam hands the host and that FotaDevice
     * builds; both sides must use the same values for the host to find tx and rx.
     */
    static final UUID SERVICE = UUID.fromString("5052494d-2dab-0341-6972-6f6861424c45");
    static final UUID TX = UUID.fromString("43484152-2dab-3241-6972-6f6861424c45");
    static final UUID RX = UUID.fromString("43484152-2dab-3141-6972-6f6861424c45");

    private Application app;
    /**
     * Filled by the listener in start() with "completed", or with "error <stage>/<result>" holding
     * the two ordinals.
     */
    private final List<String> events = new ArrayList<>();
    private FotaDevice earbud;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The permissions are granted and the default adapter switched on so that getRemoteDevice
        // and the GATT connect go through.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    /**
     * The earbud goes away: the link closes, and with it the host's parser thread, which polls with SystemClock.sleep
     * and so would move Robolectric's shared clock on for every later test in this JVM.
     */
    @After
    public void unlink() {
        earbud.leave();
        // Polls until no live thread has the parser's class name.
        WatchTestSupport.pump(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().equals("lorvevel.host.GeneralHost$RxParsingThread")), "the host's parser to stop");
    }

    @Test
    public void stagesRunOverGattToDone() {
        FotaDevice device = new FotaDevice("00:11:22:33:44:51", false);
        byte[] image = new byte[1000];
        // The pattern repeats every 256 bytes, because 256*7 wraps to 0 as a byte. The flash
        // comparison still catches dropped, extra or shifted bytes.
        for (int i = 0; i < image.length; i++) image[i] = (byte) (i * 7);

        start(device, image);
        WatchTestSupport.pump(() -> events.contains("completed") || events.stream().anyMatch(e -> e.startsWith("error")), "the run to end");

        assertTrue(events.toString(), events.contains("completed"));
        // 1000 bytes arrive as the four 0x1C05 pages the command list expects: 256, 256, 256 and
        // 232.
        assertArrayEquals(image, device.flash.toByteArray());
        // 0x0211 is the value the session sent with 0x1C06, which the earbud stored in place of
        // its starting 0xFFFF.
        assertEquals(0x0211, device.state);
        // query, start, erase, 4 pages of 256, check, write state, query again
        assertEquals(List.of(0x1C02, 0x1C08, 0x1C04, 0x1C05, 0x1C05, 0x1C05, 0x1C05, 0x1C01, 0x1C06, 0x1C02), device.commands);
    }

    @Test
    public void aRefusedStageEndsWithItsError() {
        FotaDevice device = new FotaDevice("00:11:22:33:44:52", true);
        start(device, new byte[300]);
        WatchTestSupport.pump(() -> events.stream().anyMatch(e -> e.startsWith("error")), "the error");

        // Stage and result are compared as ordinals, so the refusal must be reported against the
        // erase stage itself.
        assertEquals("error " + FotaCommand.DiffFlashPartitionEraseStorage.ordinal() + "/" + FotaResult.ERROR_STATUS.ordinal(),
                events.stream().filter(e -> e.startsWith("error")).findFirst().get());
        assertFalse(events.contains("completed"));
        // the erase was asked once and sent again up to the retry limit; no page went out
        assertEquals(4, device.commands.stream().filter(c -> c == 0x1C04).count());
        assertFalse(device.commands.contains(0x1C05));
    }

    @Test
    public void aClassicDeviceIsLinkedOverItsSocket() {
        FotaDevice device = new FotaDevice("00:11:22:33:44:53", false);
        ClassicLinkParam param = new ClassicLinkParam(device.device.getAddress(), 256);
        // start() still records this device as earbud, so unlink has an earbud to send away after
        // the SPP run.
        LorvevelLinker linker = start(device, param, new byte[300]);
        // until the host's state machine has taken its first state on its own thread, asking it throws
        WatchTestSupport.pump(() -> {
            try {
                return linker.isLinked(param.getAddress());
            } catch (NullPointerException starting) {
                return false;
            }
        }, "the SPP link");
        // The socket link is closed here, since leave() in unlink only simulates a GATT
        // disconnect.
        linker.getDevice(param.getAddress()).closeBus();
    }

    private void start(FotaDevice device, byte[] image) {
        start(device, new BleLinkParam(device.device.getAddress(), SERVICE, TX, RX, 247), image);
    }

    private LorvevelLinker start(FotaDevice device, ConnectionInfo param, byte[] image) {
        // Set first, before anything else can throw, so unlink finds the earbud.
        earbud = device;
        LorvevelLinker linker = new LorvevelLinker(app);
        FotaManager manager = new FotaManager(param.getAddress(), linker, param);
        // Only onError and onCompleted record anything, so events holds just the end results.
        manager.setTargetDevice("FotaSessionTest", new FotaExListener() {
            @Override
            public void onError(int stage, int error) {
                events.add("error " + stage + "/" + error);
            }

            @Override
            public void onState(int role, int state) {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onStage(int stage) {
            }

            @Override
            public void onCompleted() {
                events.add("completed");
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onBusy(boolean isOta) {
            }
        });
        manager.setBinaryFiles(image, null);
        manager.startFota(param, 256, false, false, false);
        return linker;
    }

    /**
     * Test-only earbud over Robolectric's GATT shadows: it carries the RACE service, answers the
     * FOTA commands the session sends and keeps what is written to its flash.
     */
    static class FotaDevice {
        final BluetoothDevice device;
        /**
         * Every command id parsed from the host's writes, in arrival order, including resent ones.
         */
        final List<Integer> commands = new ArrayList<>();
        final ByteArrayOutputStream flash = new ByteArrayOutputStream();
        /**
         * Reported on every 0x1C02 and replaced on 0x1C06.
         */
        int state = 0xFFFF;
        private final boolean refuseErase;
        private final BluetoothGattService service;
        private final BluetoothGattCharacteristic rx;
        private final Handler main = new Handler(Looper.getMainLooper());
        /**
         * Holds written bytes until a full frame is in, since one frame can span several
         * characteristic writes.
         */
        private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
        private BluetoothGatt gatt;
        /**
         * The host's own callback, kept so the wrapper can forward to it and reply() can notify
         * it.
         */
        private BluetoothGattCallback host;

        FotaDevice(String address, boolean refuseErase) {
            this.refuseErase = refuseErase;
            device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(TX,
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
            rx = new BluetoothGattCharacteristic(RX, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ);
            // The standard 0x2902 client characteristic configuration descriptor, so notifications
            // on rx can be switched on.
            rx.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(tx);
            service.addCharacteristic(rx);
            // From here a GATT connect to this device reaches onGatt.
            shadowOf(device).setGattConnectionInterceptor(this::onGatt);
        }

        /**
         * Runs when the host connects. It publishes the service, lets rx notify, and puts a
         * wrapper in place of the host's callback that forwards each event unchanged, while also
         * feeding writes to the earbud.
         */
        private void onGatt(BluetoothGatt newGatt) {
            gatt = newGatt;
            ShadowBluetoothGatt shadow = shadowOf(newGatt);
            shadow.addDiscoverableService(service);
            shadow.allowCharacteristicNotification(rx);
            host = shadow.getGattCallback();
            shadow.setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                    host.onConnectionStateChange(g, status, newState);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    host.onServicesDiscovered(g, status);
                }

                @Override
                public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                    host.onMtuChanged(g, mtu, status);
                }

                @Override
                public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                    host.onDescriptorWrite(g, d, status);
                }

                @Override
                @SuppressWarnings("deprecation")
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    // Copied before the host's callback runs, so whatever the host does to the
                    // characteristic next cannot change the bytes the earbud parses.
                    byte[] written = c.getValue().clone();
                    host.onCharacteristicWrite(g, c, status);
                    // Posted, so the earbud reads the write only after the host's write callback
                    // has returned.
                    main.post(() -> onWritten(written));
                }
            });
            // Posted rather than made at once, so connectGatt has returned the gatt to the host
            // before the connection change arrives. The manager lists the device as connected to
            // match.
            main.post(() -> {
                BluetoothManager manager = (BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
                shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
                shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
            });
        }

        /** The earbud goes away (after an update it restarts): its link drops. */
        void leave() {
            // Posted to the main looper like the earbud's other events, so it comes after any
            // replies already queued.
            main.post(() -> shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED));
        }

        private void onWritten(byte[] bytes) {
            incoming.write(bytes, 0, bytes.length);
            byte[] buf = incoming.toByteArray();
            // A header needs 4 bytes: two leading bytes, then the payload length, low byte first,
            // in bytes 2 and 3.
            if (buf.length < 4) return;
            // Example: length bytes 0x05, 0x00 give a total of 9, the 4-byte header plus a 2-byte
            // command id and 3 more bytes.
            int total = 4 + ((buf[2] & 0xFF) | (buf[3] & 0xFF) << 8);
            if (buf.length < total) return;
            incoming.reset();
            // Bytes past this frame stay in incoming as the start of the next one.
            incoming.write(buf, total, buf.length - total);
            // The command id sits low byte first right after the header; the payload passed on
            // starts at byte 6.
            int id = (buf[4] & 0xFF) | (buf[5] & 0xFF) << 8;
            commands.add(id);
            answer(id, java.util.Arrays.copyOfRange(buf, 6, total));
        }

        private void answer(int id, byte[] in) {
            switch (id) {
                case 0x1C02:
                    // Status 0, then the current state with the low byte first.
                    reply(id, 0, (byte) state, (byte) (state >> 8));
                    break;
                case 0x1C04:
                    // A nonzero status refuses the erase.
                    reply(id, refuseErase ? 1 : 0);
                    break;
                case 0x1C05:
                    // The first 6 payload bytes are skipped and the rest is appended to flash.
                    flash.write(in, 6, in.length - 6);
                    reply(id, 0);
                    break;
                case 0x1C01:
                    reply(id, 0, 0);
                    break;
                case 0x1C06:
                    // The new state is read low byte first from the first two payload bytes.
                    state = (in[0] & 0xFF) | (in[1] & 0xFF) << 8;
                    reply(id, 0);
                    break;
                default:
                    // Any other command, such as start (0x1C08), is accepted with status 0.
                    reply(id, 0);
                    break;
            }
        }

        @SuppressWarnings("deprecation")
        private void reply(int id, int status, int... extra) {
            // The length covers the 2-byte id, 1 status byte and the extras, so reply(0x1C02, 0,
            // lo, hi) gives len 5 and a 9-byte frame. frame[3], the high length byte, stays 0.
            int len = 3 + extra.length;
            byte[] frame = new byte[4 + len];
            frame[0] = 0x05;
            frame[1] = 0x5B;
            frame[2] = (byte) len;
            frame[4] = (byte) id;
            frame[5] = (byte) (id >> 8);
            frame[6] = (byte) status;
            for (int i = 0; i < extra.length; i++) frame[7 + i] = (byte) extra[i];
            // Posted, so the notification reaches the host after the write that triggered it has
            // been handled.
            main.post(() -> {
                rx.setValue(frame);
                host.onCharacteristicChanged(gatt, rx);
            });
        }
    }
}
