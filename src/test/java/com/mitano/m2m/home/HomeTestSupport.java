package com.mitano.m2m.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mitano.m2m.core.ARouterApp;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.utils.Global;

import org.robolectric.RuntimeEnvironment;

/** What the P03 tests share: the replacement server with its seed data and the signed-in seed user. */
final class HomeTestSupport {
    static final String USER_ID = "100001";

    private HomeTestSupport() {
    }

    /** Starts the server (once per JVM), puts the seed data back, signs the seed user in and points ARouter here. */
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
        ARouterApp.useCurrent();
        return server;
    }

    static boolean nothingStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null;
    }

    static String className(Intent intent) {
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
