package com.mitano.m2m.livestream;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mitano.m2m.activity.user.livestream.LivestreamManager;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.utils.ARouterSerializer;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The seed user (100001, an anchor in "P09") signed in as the main shell leaves it, and waits on the main looper. */
final class LivestreamSession {
    static final String USER = "100001";
    private static final String TOKEN = "tk-livestream-100001";

    private LivestreamSession() {
    }

    static ReplacementServer start() {
        ReplacementServer server = ReplacementServer.start();
        server.state().reset();
        ((ObjectNode) server.state().section("P01").with("tokens")).put(TOKEN, USER);
        SPUtils.INSTANCE.putString("token", TOKEN);
        Global.INSTANCE.setToken(TOKEN);
        UserData user = new UserData();
        user.setId(USER);
        user.setMobile("13800000000");
        user.setNickname("测试用户");
        Global.INSTANCE.setUserdata(user);
        LivestreamManager.INSTANCE.setToken(null);
        LivestreamManager.INSTANCE.setUserRole(null);
        try {   // ARouter is set up once per JVM and keeps the first test's Application; each test has its own
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** A room as the lists hand it on to the next screen: fetched by the app, then ARouter's JSON. */
    static String roomExtra(String roomId) {
        return new ARouterSerializer().object2Json(ApiServiceManager.getSharedInstance().getLivestreamService()
                .queryLivestreamRoomInfo(roomId).blockingFirst().getData());
    }

    static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // frames and delayed work run too
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The next screen started, directly or through ARouter (which starts it from the application). */
    static Intent nextStarted(Activity activity) {
        Intent[] hit = new Intent[1];
        until("a started screen", () -> {
            hit[0] = shadowOf(activity).getNextStartedActivity();
            if (hit[0] == null) hit[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return hit[0] != null;
        });
        return hit[0];
    }

    /** The last shown view with the id under root (a dialog drawn over the screen comes last); null if none. */
    static View shown(View root, int id) {
        View hit = root.getId() == id && root.isShown() ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) hit = v;
            }
        }
        return hit;
    }

    /** Taps the shown view under root whose text is exactly text. */
    static void clickText(View root, String text) {
        View v = withText(root, text);
        if (v == null) fail("no view reads " + text);
        v.performClick();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = withText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
