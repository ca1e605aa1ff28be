package com.mitano.m2m.devicefive;

import android.app.Activity;
import android.content.Intent;

import com.mitano.m2m.core.Waits;

import org.robolectric.Robolectric;

/** What the fifth-generation device tests share beside CardsSupport: a screen started the whole way. */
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
}
