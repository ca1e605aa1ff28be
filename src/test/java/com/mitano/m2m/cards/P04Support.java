package com.mitano.m2m.cards;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mitano.m2m.core.Waits;
import com.mitano.m2m.core.SignedInUser;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.server.ReplacementServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** What the P04/P05 tests share: the replacement server with its seed data, the signed-in seed user, the next screen. */
public final class P04Support {
    public static final String USER_ID = "100001";

    private P04Support() {
    }

    /** Starts the server (once per JVM), puts the seed data back and signs the seed user in. */
    public static ReplacementServer start() {
        UserData user = SignedInUser.seedUser();
        user.setUuid("uuid-" + USER_ID);
        return SignedInUser.start(user);
    }

    /** Opens the screen the app asked for, with the extras it put. */
    public static <T extends Activity> T open(Class<T> screen) {
        Intent intent = Waits.nextStarted(null);
        while (!screen.getName().equals(intent.getComponent().getClassName())) {
            intent = Waits.nextStarted(null);   // a late start left over from an earlier test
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
    private static void laidOut(Activity activity) {
        View d = activity.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }

    // The devicefive tests still call these names; they only hand on to core's Waits.
    public static void waitUntil(String what, BooleanSupplier condition) {
        Waits.until(what, condition);
    }

    public static boolean shows(Activity activity, String text) {
        return Waits.withText(activity.getWindow().getDecorView(), text) != null;
    }

    public static void waitForText(Activity activity, String text) {
        Waits.until("the text " + text, () -> shows(activity, text));
    }

    public static void tapText(Activity activity, String text) {
        Waits.clickText(activity, text);
    }
}
