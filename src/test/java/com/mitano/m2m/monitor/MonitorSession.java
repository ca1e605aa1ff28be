package com.mitano.m2m.monitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.net.data.MonitorP2pInfo;
import com.mitano.m2m.core.SignedInUser;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.server.ReplacementServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the P08 tests share: the server with its seed data, the signed-in seed user, the seed camera, the screen opened next. */
final class MonitorSession {
    static final String USER_ID = "100001";
    /** The seed user's 4G camera (online, cloud storage active, records on 2024-05-01/02). */
    static final String CAMERA = "cam4g_demo";

    private MonitorSession() {
    }

    static ReplacementServer start() {
        UserData user = SignedInUser.seedUser();
        user.setNickname("测试用户");
        return SignedInUser.start(user);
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
        for (JsonNode c : server.state().list("P08", "cameras")) {
            if (deviceName.equals(c.path("deviceName").asText())) return c;
        }
        return null;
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
        while (!screen.getName().equals(intent.getComponent().getClassName())) {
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

    /** The row of a list that holds the given text (a row's own click goes to the list's item listener). */
    static View row(Activity activity, String text) {
        View[] found = new View[1];
        Waits.until("a row saying " + text, () -> (found[0] = Waits.withText(activity.getWindow().getDecorView(), text)) != null);
        View v = found[0];
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
