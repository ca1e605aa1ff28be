/*
 * Shared setup and polling helpers for the watch tests. start signs in the seed user on the
 * replacement server, grants the Bluetooth and location permissions, enables the default adapter
 * and initialises the KCT engine. bindableService then registers a created KCTService, so screens
 * that bind to it get its binder. The other helpers drive the fake hardware and the main looper:
 * connect, advertise and tap all build on pump. pump fails a never-true condition after 30 seconds
 * instead of hanging.
 */
package com.mitano.m2m.watch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.mitano.m2m.core.SignedInUser;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.utils.KCT.KCTService;
import com.mitano.m2m.utils.KCT.KCTUtils;
import com.obvelio.fundo.BleUuids;
import com.valbelia.bluetooth.KCTBluetoothManager;
import com.valbelia.bluetooth.SimulatedWatch;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** The signed-in seed user, Bluetooth on with its permissions, the engine set up and KCTService bindable. */
final class WatchTestSupport {
    static final String USER_ID = "100001";

    private WatchTestSupport() {
    }

    static ReplacementServer start() {
        ReplacementServer server = SignedInUser.start(SignedInUser.seedUser());

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        // Enabling the adapter here lets later scans and connects find Bluetooth turned on.
        BluetoothAdapter.getDefaultAdapter().enable();
        KCTUtils.INSTANCE.inits();
        return server;
    }

    /** Creates the service the screens bind to (Robolectric does not start bound services by itself). */
    static KCTService bindableService() {
        KCTService service = Robolectric.buildService(KCTService.class).create().get();
        Application app = RuntimeEnvironment.getApplication();
        // Any bindService call to KCTService in the app now receives this instance's binder, so
        // callbacks set on the returned service reach the screens.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, KCTService.class), service.onBind(null));
        return service;
    }

    /** Taps a shown word: the nearest clickable view that holds it (a card's word sits in the card). */
    static void tap(Activity screen, String text) {
        Waits.until("a view that reads " + text, () -> Waits.withText(screen.getWindow().getDecorView(), text) != null);
        View v = Waits.withText(screen.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    static void connect(SimulatedWatch watch) {
        KCTBluetoothManager.getInstance().connect(watch.device, 1, false, true, true);
        // Waits until the manager reports connect state 3.
        pump(() -> KCTBluetoothManager.getInstance().getConnectState() == 3, "the watch to connect");
    }

    static void pump(BooleanSupplier done, String what) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // The condition is checked before each idle, so one that is already true returns
            // without moving the looper clock.
            if (done.getAsBoolean()) return;
            // Each round runs 20 ms of main-looper time, then sleeps 2 ms of real time so work on
            // other threads can progress between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The watch advertises itself as a KCT LE watch does: its service and its MAC in the maker data. */
    @SuppressWarnings("deprecation")
    static void advertise(BluetoothDevice device, String name) {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        // Results go to the callbacks the screen registered, so its scan must have started first.
        pump(() -> !shadowOf(scanner).getScanCallbacks().isEmpty(), "the scan to start");
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement(device.getAddress(), name)), -50,
                SystemClock.elapsedRealtimeNanos());
        // A copy is iterated in case a callback stops or restarts the scan while it is being
        // called.
        for (ScanCallback callback : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    private static byte[] advertisement(String address, String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each BLE advertising structure is a length byte, counting the type byte and the data,
        // then the type. This first one is flags (0x01) with value 0x06.
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        UUID uuid = BleUuids.MAC_SERVICE.getUuid();
        ByteBuffer b = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        // 128-bit UUIDs go on air little-endian, so the low 64 bits are written first, and 17
        // counts those 16 bytes plus the type.
        b.putLong(uuid.getLeastSignificantBits()).putLong(uuid.getMostSignificantBits());
        out.write(17);
        out.write(0x07);
        out.write(b.array(), 0, 16);
        // Manufacturer data (0xFF) of 9 bytes: the type, the two bytes 86 and 0, then the six MAC
        // octets in address order.
        out.write(9);
        out.write(0xFF);
        out.write(86);
        out.write(0);
        for (String part : address.split(":")) out.write(Integer.parseInt(part, 16));
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        // Complete local name (0x09), whose length is the name's UTF-8 byte count plus the type
        // byte.
        out.write(1 + n.length);
        out.write(0x09);
        out.write(n, 0, n.length);
        return out.toByteArray();
    }
}
