/*
 * Each test stores a token in the app's preferences, builds the splash screen through its whole
 * start, and reads which screen it opens next. The @Before step sets both policy flags so the
 * splash reaches its token check. It also points ARouter at this test's application before any
 * screen navigates.
 */
package com.mitano.m2m.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.SplashActivity;
import com.mitano.m2m.activity.login.LoginActivity;
import com.mitano.m2m.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J10: once the terms are agreed, the splash goes by the saved token: a usable one opens the main screen, else sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashTokenTest {

    @Before
    public void agreed() {
        ARouterApp.useCurrent();
        SPUtils.INSTANCE.putBoolean("IsAgreePolicy", true);
        SPUtils.INSTANCE.putBoolean("IsJPushAgreePolicy", true);
    }

    @Test
    public void usableTokenOpensMain() {
        SPUtils.INSTANCE.putString("token", "tk-test-session-100001");
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void shortTokenGoesToSignIn() {
        // The string "[]" is the short-token case, and the splash sends it to sign-in.
        SPUtils.INSTANCE.putString("token", "[]");
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    private static String nextScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs 300 ms of main-looper time so a step the splash posts with a delay can run before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // A screen started through ARouter is recorded on the application, not on the splash, so
        // both are read; if neither has one, the next line throws.
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }
}
