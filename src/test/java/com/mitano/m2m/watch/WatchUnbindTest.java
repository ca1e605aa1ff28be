/*
 * Checks the one-watch limit on the home tab and the unbind path that lifts it. The test binds a
 * watch on both sides: in ObjectBox, and as a platform 3 entry in the server's home list. It then
 * runs MainActivity, the dashboard and MainActivity again, in that order. The first 添加 -> 手表 must
 * be refused with a toast. After the dashboard's dialog confirms the unbind, the server list loses
 * the watch and the same steps start the search screen.
 */
package com.mitano.m2m.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.watch.SearchWatchDeviceActivity;
import com.mitano.m2m.activity.watch.WatchDeviceActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.db.watchDevice.WatchDevice;
import com.mitano.m2m.db.watchDevice.WatchDeviceObjectBox;
import com.mitano.m2m.fragment.HomeFragment;
import com.mitano.m2m.server.ReplacementServer;
import com.valbelia.bluetooth.SimulatedWatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * J77 / J78: while a watch is bound, the home tab's 添加 -> 手表 refuses a second one; the dashboard's 解除绑定 asks in a
 * dialog, and confirming it unbinds the watch on the server, after which 添加 -> 手表 opens the watch search again.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchUnbindTest {

    @Test
    public void aSecondWatchIsRefusedUntilTheFirstIsUnbound() {
        ReplacementServer server = WatchTestSupport.start();
        WatchTestSupport.bindableService();
        String address = "C0:FF:EE:00:30:01";
        SimulatedWatch watch = new SimulatedWatch(address, "KCT W3");
        WatchTestSupport.connect(watch);
        WatchDevice device = new WatchDevice(0, "KCT W3", address, 0, System.currentTimeMillis(), 1, false, null);
        WatchDeviceObjectBox.INSTANCE.addOrUpdateWatchDevice(device);
        // bound as the search screen leaves it: one of the user's home devices, platform 3
        ((ObjectNode) server.state().list("home", "devices").addObject()).put("id", 90).put("userId", WatchTestSupport.USER_ID)
                .put("deviceNumber", address).put("deviceType", "KCT W3").put("imageUrl", "").put("platform", 3).put("isOnline", true);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = home(main.get());
        // Four home devices are expected: the seed user's devices plus the watch entry just added.
        addAWatch(main.get(), home, 4);
        Waits.until("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("仅支持添加1台手表"));
        // A refusal starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // MainActivity is paused and stopped but not destroyed, so it can be restarted after the
        // unbind.
        main.pause().stop();

        WatchDeviceActivity dashboard = Robolectric.buildActivity(WatchDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WatchDeviceActivity.class).putExtra("device", device).putExtra("imageUrl", "")).setup().get();
        WatchTestSupport.pump(() -> "已连接".contentEquals(dashboard.getBinding().tvStatus.getText()), "the link");
        Waits.clickText(dashboard, "解除绑定");
        Waits.until("the unbind dialog", () -> Waits.withText(dashboard.getWindow().getDecorView(), "取消") != null);
        // The dialog's button is found by id because the same word also labels the dashboard's own
        // button.
        dashboard.getWindow().getDecorView().findViewById(R.id.tv_unbind).performClick();   // the dialog's 解除绑定
        // Waits both for the dashboard to close and for a server list with no platform 3 entry.
        WatchTestSupport.pump(() -> dashboard.isFinishing() && !hasWatch(server), "the watch unbound on the server");

        main.restart().resume();
        // After the unbind, the list is awaited at three entries, one fewer than before.
        addAWatch(main.get(), home, 3);
        assertEquals(SearchWatchDeviceActivity.class.getName(), Waits.nextStarted(main.get()).getComponent().getClassName());
        main.destroy();   // its push receivers go with it
    }

    /** Once the home tab lists its devices: 添加, then the 手表 row of the device types. */
    private static void addAWatch(MainActivity main, HomeFragment home, int devices) {
        // The count is awaited so the click lands on the list as it stands once it has loaded.
        Waits.until("the home devices", () -> home.binding.recyclerView.getAdapter() != null
                && home.binding.recyclerView.getAdapter().getItemCount() == devices);
        home.binding.llAdd.performClick();
        Waits.until("the device types", () -> Waits.withText(main.getWindow().getDecorView(), "手表") != null);
        View row = Waits.withText(main.getWindow().getDecorView(), "手表");
        while (row.getId() != R.id.ll_item) row = (View) row.getParent();
        row.performClick();
    }

    private static boolean hasWatch(ReplacementServer server) {
        for (JsonNode d : server.state().list("home", "devices")) if (d.path("platform").asInt() == 3) return true;
        return false;
    }

    private static HomeFragment home(MainActivity main) {
        // A one-element array lets the lambda record the fragment. The wait holds until a
        // HomeFragment with a created view is attached.
        HomeFragment[] found = new HomeFragment[1];
        Waits.until("the home tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment && f.getView() != null) found[0] = (HomeFragment) f;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
