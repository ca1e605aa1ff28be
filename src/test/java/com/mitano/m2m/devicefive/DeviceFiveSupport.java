package com.mitano.m2m.devicefive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mitano.m2m.core.Waits;

import org.robolectric.Robolectric;

/** What the P05 tests share beside P04Support: a screen started the whole way, and a tap on a shown word. */
final class DeviceFiveSupport {
    private DeviceFiveSupport() {
    }

    /** The screen the app asked for, created, resumed and shown as a device does it (answers may come before its layout). */
    static <T extends Activity> T opened(Class<T> screen) {
        Intent intent = Waits.nextStarted(null);
        while (!screen.getName().equals(intent.getComponent().getClassName())) {
            intent = Waits.nextStarted(null);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a shown word as a finger does: the word itself, or the row or button around it that listens. */
    static void tap(Activity activity, String word) {
        View[] found = new View[1];
        Waits.until("a view that reads " + word, () -> (found[0] = Waits.withText(activity.getWindow().getDecorView(), word)) != null);
        View v = found[0];
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
