package com.mitano.m2m.home;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.utils.Global;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** What the P03 tests share: the replacement server with its seed data and the signed-in seed user. */
final class HomeTestSupport {
    static final String USER_ID = "100001";

    private HomeTestSupport() {
    }

    /** Starts the server (once per JVM), puts the seed data back and signs the seed user in. */
    static ReplacementServer start() {
        ReplacementServer server = ReplacementServer.start();
        server.state().reset();
        UserData user = new UserData();
        user.setId(USER_ID);
        user.setMobile("13800000000");
        user.setNickname("小明");
        Global.INSTANCE.setUserdata(user);
        Global.INSTANCE.setToken("token-" + USER_ID);
        server.state().section("P01").with("tokens").put("token-" + USER_ID, USER_ID);
        return server;
    }

    static JsonNode seed(ReplacementServer server, String key) {
        return server.state().list("P03", key);
    }

    /** Runs the main looper (network answers come back through it) until the condition holds. */
    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The next activity the app started (by intent or ARouter), waiting for it to come. */
    static Intent nextStarted() {
        Intent[] found = new Intent[1];
        waitUntil("an activity to start", () -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Taps the shown view whose text is the given one (buttons of the app's dialogs, which sit in the decor view). */
    static void tapText(android.app.Activity activity, String text) {
        android.view.View[] found = new android.view.View[1];
        waitUntil("a view saying " + text, () -> (found[0] = findText(activity.getWindow().getDecorView(), text)) != null);
        found[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.view.View findText(android.view.View v, String text) {
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View f = findText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static boolean nothingStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null;
    }

    static String className(Intent intent) {
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
