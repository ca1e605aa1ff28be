package com.mitano.m2m.core;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What every part's tests share: running the main looper until a condition holds (requests go to the replacement
 * server on background threads), the next screen started, and tapping a shown view by its text.
 */
public final class Waits {
    private Waits() {
    }

    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // time passes as on a device: delayed steps run
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The next screen the app started, directly or through ARouter (which starts it from the application). */
    public static Intent nextStarted(Activity activity) {
        Intent[] found = new Intent[1];
        until("a screen to start", () -> (found[0] = activity != null ? shadowOf(activity).getNextStartedActivity() : null) != null
                || (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    /**
     * Taps the shown view whose text is exactly text, or the control that holds it (a container control carries its
     * word in a child); a dialog's buttons sit in the screen's decor view too.
     */
    public static void clickText(View root, String text) {
        View[] found = new View[1];
        until("a view that reads " + text, () -> (found[0] = withText(root, text)) != null);
        View v = found[0];
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** The shown view whose text is exactly text, or null. */
    public static View withText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = withText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
