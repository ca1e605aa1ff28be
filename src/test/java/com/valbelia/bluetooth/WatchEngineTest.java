/*
 * Tests the connection engine against SimulatedWatch and holds the static helpers the other tests
 * share: bluetoothReady prepares the server, permissions and adapter, connect initialises the
 * manager and waits for the connected state, and pump advances the main looper until a condition
 * holds. setUp registers a listener that records each connection state and every raw packet from
 * the watch, which the tests then hand to d2a_command_Parse. Covered are a sleep sync, refusal of
 * corrupted frames, alarm conversion for the older alarm format and a block compression round
 * trip.
 */
package com.valbelia.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.mitano.m2m.server.ReplacementServer;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.callback.IConnectListener;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.command.BLEBluetoothManager;
import com.valbelia.command.IReceiveListener;
import com.valbelia.command.KCTBluetoothCommand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * J84/J87: the engine connects to a (simulated) watch, sends the app's sync packet and the reply
 * comes back parsed into the app's records; broken frames are refused; the engine's block streams
 * decompress from a stream that hands out a few bytes at a time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WatchEngineTest {
    private Application app;
    /**
     * Raw frames the engine passed up from the watch, in arrival order.
     */
    private final List<byte[]> fromWatch = new ArrayList<>();
    private final List<Integer> states = new ArrayList<>();

    /**
     * Checks the condition before each round, then advances the main looper's clock by 20 ms and
     * sleeps 2 ms of real time so worker threads can progress; after 1500 rounds, about 30 s of
     * looper time, it fails naming what it waited for.
     */
    public static void pump(BooleanSupplier done, String what) {
        for (int i = 0; i < 1500; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    public static Application bluetoothReady() {
        ReplacementServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Runtime Bluetooth permissions are granted up front so permission checks during scan and
        // connect pass.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter.getDefaultAdapter().enable();
        return app;
    }

    /**
     * Connects the manager to watch the way the app's device screen does.
     */
    public static void connect(Application app, SimulatedWatch watch) {
        KCTBluetoothManager manager = KCTBluetoothManager.getInstance();
        manager.init(app, "YOUR_KCT_APP_KEY", "YOUR_KCT_APP_SECRET");
        // Fails at once if the manager rejects the connect; otherwise waits until the manager
        // reports state 3.
        assertTrue(manager.connect(watch.device, 1, false, true, true));
        pump(() -> manager.getConnectState() == 3, "connected");
    }

    @Before
    public void setUp() {
        app = bluetoothReady();
        KCTBluetoothManager.getInstance().init(app, "YOUR_KCT_APP_KEY", "YOUR_KCT_APP_SECRET");
        KCTBluetoothManager.getInstance().registerListener(new IConnectListener() {
            @Override
            public void onScanDevice(BluetoothLeDevice device) {
            }

            @Override
            public void onConnectDevice(BluetoothDevice device) {
            }

            @Override
            public void onConnectState(int status, int newState) {
                states.add(newState);
            }

            @Override
            public void onCommand_d2a(byte[] data) {
                fromWatch.add(data);
            }
        });
    }

    @Test
    public void syncsSleepOfADayIntoTheAppsRecords() {
        SimulatedWatch watch = new SimulatedWatch("C0:FF:EE:00:00:01", "KCT W1");
        connect(app, watch);
        assertTrue(states.contains(2));
        // the connect ran bond auth and the compat query
        assertTrue(watch.received.stream().anyMatch(p -> p.getCmdClass() == 0xFE && p.getCmdId() == 85));
        // Weather type 3 is the value in the simulated compat reply, so reaching it shows that
        // reply was processed.
        pump(() -> KCTBluetoothManager.getInstance().getWeatherSupportType() == 3, "the compat info");

        // Sync type 1 goes out as class 10, id 160, and its first payload byte selects the sleep
        // records in the simulated watch.
        assertTrue(KCTBluetoothManager.getInstance().sendCommand_a2d(
                BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(1, "2024-05-06")));
        pump(() -> !fromWatch.isEmpty(), "the sleep reply");
        FunDoPkt request = watch.received.get(watch.received.size() - 1);
        assertEquals(160, request.getCmdId());
        // The payload is the sync type followed by the two-digit year, month and day as single
        // bytes.
        assertArrayEquals(new byte[]{1, 24, 5, 6}, request.getPayload());

        final Object[][] parsed = new Object[1][];
        final int[] code = new int[1];
        IReceiveListener listener = (commandCode, receiveMessage, objects) -> {
            code[0] = commandCode;
            parsed[0] = objects;
        };
        KCTBluetoothCommand.getInstance().d2a_command_Parse(app, fromWatch.get(0), listener);
        // The reply id 0xA2 arrives as a sign-extended byte, hence 0xFFFFFFA2.
        assertEquals(0xFFFFFFA2, code[0]);
        // The echoed two-digit year comes back as the full year.
        assertEquals(2024, parsed[0][0]);
        assertEquals(5, parsed[0][1]);
        assertEquals(6, parsed[0][2]);
        // Index 4 holds the list of periods; each map carries a mode and begin and end times in
        // seconds, hence the multiplication by 1000.
        List<Map<String, Object>> periods = (List<Map<String, Object>>) parsed[0][4];
        assertEquals(2, periods.size());
        assertEquals(1, periods.get(0).get("mode"));
        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis((Long) periods.get(0).get("beginTime") * 1000);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis((Long) periods.get(0).get("endTime") * 1000);
        assertEquals(23, begin.get(Calendar.HOUR_OF_DAY));
        assertEquals(6, begin.get(Calendar.DAY_OF_MONTH));
        // a period that ends before it begins ends on the next day
        assertEquals(7, end.get(Calendar.DAY_OF_MONTH));
        assertEquals(30, end.get(Calendar.MINUTE));
    }

    @Test
    public void framesWithBadChecksumOrLengthAreRefused() {
        SimulatedWatch watch = new SimulatedWatch("C0:FF:EE:00:00:02", "KCT W2");
        connect(app, watch);
        // Frames from the connect itself are dropped so only the injected ones count.
        fromWatch.clear();

        byte[] good = FunDoPkt.builder().setCmdClass(10).setCmdId(0xAB).setReply(true).ackRequired(false)
                .setPayload(new byte[]{75}).build().toBytes();
        byte[] badChecksum = good.clone();
        badChecksum[good.length - 1] = 76;                // payload changed, stored CRC kept
        byte[] badHeader = good.clone();
        badHeader[3] = 9;                                 // declared length changed: header check fails
        // Both broken frames go first, so the good one arriving after them shows the parser
        // recovered.
        watch.notify(badChecksum);
        watch.notify(badHeader);
        watch.notify(good);
        pump(() -> !fromWatch.isEmpty(), "the valid frame");
        // Twenty more rounds after the good frame give a wrongly accepted frame time to show up
        // before the count is checked.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(1, fromWatch.size());
        assertArrayEquals(good, fromWatch.get(0));
        final Object[][] parsed = new Object[1][];
        KCTBluetoothCommand.getInstance().d2a_command_Parse(app, fromWatch.get(0), (c, r, o) -> parsed[0] = o);
        // The single payload byte, 75, is the first parsed value.
        assertEquals(75, parsed[0][0]);
    }

    @Test
    public void sixAlarmsReachAWatchOfTheFiveByteFormat() {
        SimulatedWatch watch = new SimulatedWatch("C0:FF:EE:00:00:03", "KCT W3");
        // Set before connect, because the compat reply that reports the alarm format is built
        // during the connect.
        watch.alarmClockVersion = 0;
        connect(app, watch);
        pump(() -> KCTBluetoothManager.getInstance().getWeatherSupportType() == 3, "the compat info");

        // six alarms in 28-byte items; the top bit of byte 2 becomes the last byte of a 5-byte item
        byte[] items = new byte[6 * 28];
        // Item i holds hour i, minute 30 and 0x85 in byte 2.
        for (int i = 0; i < 6; i++) {
            items[28 * i] = (byte) i;
            items[28 * i + 1] = 30;
            items[28 * i + 2] = (byte) 0x85;
        }
        // Sent as class 2, id 70 in the 28-byte format; the engine has to rewrite it as class 2,
        // id 33 for this watch.
        assertTrue(KCTBluetoothManager.getInstance().sendCommand_a2d(
                FunDoPkt.builder().setCmdClass(2).setCmdId(70).setPayload(items).build().toBytes()));
        pump(() -> watch.received.stream().anyMatch(p -> p.getCmdClass() == 2 && p.getCmdId() == 33), "the alarms");
        byte[] sent = watch.received.stream().filter(p -> p.getCmdId() == 33).findFirst().get().getPayload();
        // Bytes 25 to 29 are the sixth 5-byte item (5 × 5 = 25): hour 5, minute 30, 0x85 without
        // its top bit gives 5, then 0, then the top bit as 1; six items make 30 bytes.
        assertArrayEquals(new byte[]{5, 30, 5, 0, 1}, java.util.Arrays.copyOfRange(sent, 25, 30));
        assertEquals(30, sent.length);
    }

    @Test
    public void blockStreamsDecompressFromAStreamThatHandsOutAFewBytesAtATime() throws Exception {
        // No connection is needed; compression works on streams only.
        BtHelper helper = KCTBluetoothManager.getInstance().helper();
        byte[] plain = new byte[300];
        for (int i = 0; i < plain.length; i++) {
            // Every seventh byte breaks a run of 'a', so the data compresses but is not uniform.
            plain[i] = (byte) (i % 7 == 0 ? i : 'a');
        }
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        // 128 is the block size, and the same size is passed to decompressStream.
        helper.compressStream(new ByteArrayInputStream(plain), packed, 128);
        InputStream trickle = new FilterInputStream(new ByteArrayInputStream(packed.toByteArray())) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                // Each read returns at most 3 bytes, so a decoder that expects one read to fill
                // its buffer would lose data.
                return super.read(b, off, Math.min(len, 3));
            }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        helper.decompressStream(trickle, out, 128);
        assertArrayEquals(plain, out.toByteArray());
    }
}
