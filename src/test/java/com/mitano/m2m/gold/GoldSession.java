package com.mitano.m2m.gold;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.core.SignedInUser;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.net.data.UserGoldData;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.utils.Global;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The seed user signed in (as the main shell leaves it: user and gold account loaded), ARouter on this test's app. */
public final class GoldSession {
    public static final String USER = "100001";

    private GoldSession() {
    }

    public static ReplacementServer start() {
        UserData user = SignedInUser.seedUser();
        user.setNickname("测试用户");
        user.setGender("1");
        user.setCreated("2024-01-01 00:00:00");
        ReplacementServer server = SignedInUser.start(user);
        JsonNode a = account(server);
        Global.INSTANCE.setUserGoldData(new UserGoldData(USER, "13800000000", a.path("gold").asInt(), a.path("member_status").asInt(),
                null, null, 0, a.path("cash_red_envelope").asDouble(), a.path("money_plan").asDouble()));
        return server;
    }

    /**
     * The main shell, with the watch service its home tab binds to (Robolectric starts no bound service by itself); the
     * test destroys it at its end (its push receiver would otherwise outlive the test).
     */
    public static ActivityController<MainActivity> main() {
        SignedInUser.watchServiceBound();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The user's gold on the server. */
    public static int gold(ReplacementServer server) {
        return account(server).path("gold").asInt();
    }

    public static ObjectNode account(ReplacementServer server) {
        return (ObjectNode) server.state().section("core").with("gold").get(USER);
    }

    /** Lets answers already on their way arrive (background requests, then the main looper). */
    public static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The last shown view with the id in the activity's window (a dialog drawn over the screen comes last). */
    public static View lastShown(Activity activity, int id) {
        View[] hit = new View[1];
        collect(activity.getWindow().getDecorView(), id, hit);
        if (hit[0] == null) fail("no shown view with id " + id);
        return hit[0];
    }

    private static void collect(View v, int id, View[] hit) {
        if (v.getId() == id && v.isShown()) hit[0] = v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, hit);
        }
    }
}
