package com.mitano.m2m.cards;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.utils.Global;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the P04/P05 tests share: the replacement server with its seed data, the signed-in seed user, waiting and looking. */
public final class P04Support {
    public static final String USER_ID = "100001";

    private P04Support() {
    }

    /** Starts the server (once per JVM), puts the seed data back and signs the seed user in. */
    public static ReplacementServer start() {
        ReplacementServer server = ReplacementServer.start();
        server.state().reset();
        UserData user = new UserData();
        user.setId(USER_ID);
        user.setUuid("uuid-" + USER_ID);
        user.setMobile("13800000000");
        Global.INSTANCE.setUserdata(user);
        Global.INSTANCE.setToken("token-" + USER_ID);
        arouterOnThisApplication();
        return server;
    }

    /** ARouter is set up once per JVM and keeps the first test's Application; each test has its own. */
    private static void arouterOnThisApplication() {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (network answers and layout passes come back through it) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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

    /** The next activity the app started (by intent or ARouter). */
    public static Intent nextStarted() {
        Intent[] found = new Intent[1];
        waitUntil("an activity to start", () -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Opens the screen the app asked for, with the extras it put. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Class<T> screen) {
        Intent intent = nextStarted();
        while (!screen.getName().equals(intent.getComponent().getClassName())) {
            intent = nextStarted();   // a late start left over from an earlier test
        }
        // laid out between onStart (where the screens ask the server) and the first run of the main looper
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).create().start();
        laidOut(c.get());
        last = c;
        return c.postCreate(null).resume().visible().get();
    }

    private static ActivityController<?> last;

    /** The user leaves the last opened screen and comes back to it (screens that reload on resume do so). */
    public static void comeBack() {
        last.pause().resume();
    }

    /** Lays the screen out at once, as a device does before the first network answer (its pages and lists exist). */
    public static <T extends Activity> T laidOut(T activity) {
        View d = activity.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
        return activity;
    }

    /** Whether some shown view of the activity (dialogs included) has a text containing the given one. */
    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    public static void waitForText(Activity activity, String text) {
        waitUntil("the text " + text, () -> shows(activity, text));
    }

    /** Taps the shown view whose text contains the given one. */
    public static void tapText(Activity activity, String text) {
        View[] found = new View[1];
        waitUntil("a view saying " + text, () -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        found[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
