/*
 * Runs the watch binding flow end to end under Robolectric. The search screen receives a faked BLE
 * advertisement and lists the watch. On 连接 it stores the watch, registers it with the replacement
 * server and starts the dashboard. setUp signs in the seed user, turns Bluetooth on and makes
 * KCTService bindable, so each test begins with a server whose home list it then inspects or
 * replaces. The second test swaps in a device list that cannot grow, to show the dashboard still
 * opens when the server does not list the new watch.
 */
package com.mitano.m2m.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.activity.watch.SearchWatchDeviceActivity;
import com.mitano.m2m.activity.watch.WatchDeviceActivity;
import com.mitano.m2m.db.watchDevice.WatchDevice;
import com.mitano.m2m.db.watchDevice.WatchDeviceObjectBox;
import com.mitano.m2m.server.ReplacementServer;
import com.valbelia.bluetooth.SimulatedWatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J77: the search screen scans, lists the simulated watch, connects to it on "连接", keeps it in ObjectBox and on the
 * server, and opens the watch dashboard for the home device of platform 3 (without its picture while the home list
 * does not hold the watch yet).
 */
@RunWith(RobolectricTestRunner.class)
public class WatchBindTest {
    private static final String ADDR = "C0:FF:EE:00:10:01";
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = WatchTestSupport.start();
        WatchTestSupport.bindableService();
    }

    @Test
    public void scansBindsAndOpensTheDashboard() {
        SimulatedWatch watch = new SimulatedWatch(ADDR, "KCT W7");
        ActivityController<SearchWatchDeviceActivity> controller = Robolectric.buildActivity(SearchWatchDeviceActivity.class).setup();
        SearchWatchDeviceActivity screen = controller.get();

        // advertise first waits for the screen's scan to register a callback and only then
        // delivers the result.
        WatchTestSupport.advertise(watch.device, "KCT W7");
        WatchTestSupport.pump(() -> screen.getSearchWatchAdapter().getData().size() == 1, "the watch in the list");
        assertEquals(ADDR, screen.getSearchWatchAdapter().getData().get(0).getAddress());
        assertEquals(View.GONE, screen.getBinding().ivEmpty.getVisibility());

        RecyclerView list = screen.getBinding().recyclerView;
        // Data in the adapter is not enough: clickText needs the row's view, which exists only
        // after layout.
        WatchTestSupport.pump(() -> list.getChildCount() == 1, "the row to be laid out");
        Waits.clickText(screen, "连接");

        // Polled because storing follows the asynchronous connect; the lookup is by address with 0
        // as its second argument.
        WatchTestSupport.pump(() -> WatchDeviceObjectBox.INSTANCE.queryWatchDevice(ADDR, 0) != null, "the watch stored");
        WatchDevice stored = WatchDeviceObjectBox.INSTANCE.queryWatchDevice(ADDR, 0);
        assertEquals(1, stored.getDeviceType());

        WatchTestSupport.pump(screen::isFinishing, "the screen to move on");
        // Robolectric records started activities instead of launching them, so the next screen is
        // read from the application shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WatchDeviceActivity.class.getName(), next.getComponent().getClassName());
        WatchDevice passed = next.getExtras().getParcelable("device");
        assertEquals(ADDR, passed.getAddress());

        boolean onServer = false;
        // Any server entry with this address and platform 3 counts. The or-assignment keeps a
        // match once it is found.
        for (JsonNode d : server.state().list("home", "devices")) {
            onServer |= ADDR.equals(d.path("deviceNumber").asText()) && d.path("platform").asInt() == 3;
        }
        assertTrue("the watch is one of the user's devices", onServer);
    }

    @Test
    public void opensTheDashboardWhileTheHomeListLacksTheWatch() {
        // the upload has not reached the home list yet when the screen asks for it: the list takes in no new device
        ArrayNode devices = new ArrayNode(JsonNodeFactory.instance) {
            // addObject hands back a fresh node that is never attached, so whatever the app
            // appends through it is lost and the list keeps only the copied entries.
            @Override
            public ObjectNode addObject() {
                return objectNode();
            }
        };
        // The current entries are copied in before this list replaces the server's, so only the
        // new watch is missing from it.
        devices.addAll(server.state().list("home", "devices"));
        server.state().section("home").set("devices", devices);
        String address = "C0:FF:EE:00:10:02";
        SimulatedWatch watch = new SimulatedWatch(address, "KCT W7");
        SearchWatchDeviceActivity screen = Robolectric.buildActivity(SearchWatchDeviceActivity.class).setup().get();
        WatchTestSupport.advertise(watch.device, "KCT W7");
        WatchTestSupport.pump(() -> screen.getBinding().recyclerView.getChildCount() == 1, "the row to be laid out");
        Waits.clickText(screen, "连接");

        WatchTestSupport.pump(screen::isFinishing, "the screen to move on");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WatchDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(address, next.getExtras().<WatchDevice>getParcelable("device").getAddress());
        // With the watch absent from the home list, no picture URL is passed to the dashboard.
        assertNull(next.getStringExtra("imageUrl"));
    }
}
