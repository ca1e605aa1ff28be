package com.mitano.m2m.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mitano.m2m.core.SignedInUser;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.server.ReplacementServer;

import org.robolectric.RuntimeEnvironment;

/** What the home tests share: the replacement server with its seed data and the signed-in seed user. */
final class HomeTestSupport {
    static final String USER_ID = "100001";

    private HomeTestSupport() {
    }

    /** Starts the server (once per JVM), puts the seed data back, signs the seed user in and points ARouter here. */
    static ReplacementServer start() {
        UserData user = SignedInUser.seedUser();
        user.setNickname("小明");
        return SignedInUser.start(user);
    }

    static boolean nothingStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null;
    }

    static String className(Intent intent) {
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
