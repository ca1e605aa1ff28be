package com.mitano.m2m.monitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.zxing.client.android.Intents;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.monitor.MonitorScanActivity;
import com.mitano.m2m.adapter.HomeItemAdapter;
import com.mitano.m2m.fragment.HomeFragment;
import com.mitano.m2m.fragment.viewModel.HomeVM;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.net.data.HomeDeviceData2;
import com.mitano.m2m.net.data.MonitorP2pInfo;
import com.mitano.m2m.core.SignedInUser;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.server.ReplacementServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the camera tests share: the server with its seed data, the signed-in seed user, the seed camera, the screen opened next. */
final class MonitorSession {
    static final String USER_ID = "100001";
    /** The seed user's 4G camera (online, cloud storage active, recordings today and yesterday). */
    static final String CAMERA = "cam4g_demo";

    private MonitorSession() {
    }

    static ReplacementServer start() {
        UserData user = SignedInUser.seedUser();
        user.setNickname("测试用户");
        return SignedInUser.start(user);
    }

    /** The main screen on its home tab, with the watch service the home tab binds to (Robolectric starts none itself). */
    static ActivityController<MainActivity> main() {
        SignedInUser.watchServiceBound();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static HomeFragment homeTab(MainActivity main) {
        HomeFragment[] found = new HomeFragment[1];
        Waits.until("the home tab", () -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment && f.getView() != null) found[0] = (HomeFragment) f;
            }
            return found[0] != null && !new ViewModelProvider(found[0]).get(HomeVM.class).getHomeDeviceTypeData().isEmpty();   // loaded
        });
        return found[0];
    }

    /** The code scanner the screen opened reads the given QR code (the scanner decodes camera frames, which no test has). */
    static void scanned(Activity screen, String code) {
        ShadowActivity.IntentForResult[] scan = new ShadowActivity.IntentForResult[1];
        Waits.until("the scanner", () -> (scan[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        if (!MonitorScanActivity.class.getName().equals(scan[0].intent.getComponent().getClassName())) {
            throw new AssertionError("not the scanner: " + scan[0].intent);
        }
        shadowOf(screen).receiveResult(scan[0].intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
    }

    /** The camera as the home list hands it to its screens. */
    static MonitorP2pInfo seedCamera() {
        MonitorP2pInfo info = new MonitorP2pInfo();
        info.setDeviceName(CAMERA);
        info.setMonitorNickname("客厅");
        info.setProductId("P4GCAM01");
        info.setCsActive(1);
        info.setOnline(1);
        info.setId("xinXunP4GCAM01/" + CAMERA);
        return info;
    }

    static JsonNode camera(ReplacementServer server, String deviceName) {
        for (JsonNode c : server.state().list("monitor", "cameras")) {
            if (deviceName.equals(c.path("deviceName").asText())) return c;
        }
        return null;
    }

    /** Taps the camera's row (platform 5) on the home tab, which opens its live view. */
    static void openCameraRow(MainActivity main) {
        RecyclerView list = homeTab(main).binding.recyclerView;
        View[] row = new View[1];
        untilLater("the camera's row", () -> {   // the list is built anew with each answer it gets
            if (!(list.getAdapter() instanceof HomeItemAdapter)) return false;
            java.util.List<?> data = ((HomeItemAdapter) list.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                if (((HomeDeviceData2) data.get(i)).getPlatform() != 5) continue;
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder == null) list.scrollToPosition(i);
                else row[0] = holder.itemView;
            }
            return row[0] != null;
        });
        row[0].findViewById(R.id.ivEnrtyControl).performClick();
    }

    /** Opens the screen the app asked for next, with the extras it put; fails when the app asked for another. */
    static <T extends Activity> T open(Class<T> screen) {
        return started(screen).setup().get();
    }

    /** The screen the app asked for next (skipping others it started before), not yet created. */
    static <T extends Activity> ActivityController<T> started(Class<T> screen) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        untilLater("a screen to start", () -> app.peekNextStartedActivity() != null);
        Intent intent = Waits.nextStarted(null);
        while (intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            intent = Waits.nextStarted(null);
        }
        return Robolectric.buildActivity(screen, intent);
    }

    /** Waits.until, letting the main looper's clock move on meanwhile: the screens pause with postDelayed before they go on. */
    static void untilLater(String what, BooleanSupplier condition) {
        Waits.until(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Taps the shown word as a finger would: the touch lands on the nearest view that takes taps (the word's container). */
    static void tap(Activity activity, String text) {
        untilLater("a view that reads " + text, () -> Waits.withText(activity.getWindow().getDecorView(), text) != null);
        Waits.clickText(activity, text);
    }

    /** The row of a list that holds the given text (a row's own click goes to the list's item listener). */
    static View row(Activity activity, String text) {
        View[] found = new View[1];
        Waits.until("a row saying " + text, () -> (found[0] = Waits.withText(activity.getWindow().getDecorView(), text)) != null);
        View v = found[0];
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
