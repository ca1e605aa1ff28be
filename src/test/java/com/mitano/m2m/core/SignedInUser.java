package com.mitano.m2m.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.KCT.KCTService;
import com.mitano.m2m.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Puts the seed user's session in place, as a sign-in leaves it: a token the server knows, saved by the app. */
public final class SignedInUser {
    public static final String USER_ID = "100001";
    static final String TOKEN = "tk-test-session-100001";

    private SignedInUser() {
    }

    static void signIn(ReplacementServer server) {
        ((ObjectNode) server.state().section("core").with("tokens")).put(TOKEN, USER_ID);
        SPUtils.INSTANCE.putString("token", TOKEN);
        Global.INSTANCE.setToken(TOKEN);
    }

    /** The seed user's profile as the app keeps it after sign-in; each part adds what its screens read. */
    public static UserData seedUser() {
        UserData user = new UserData();
        user.setId(USER_ID);
        user.setMobile("13800000000");
        return user;
    }

    /** The watch service the main screen's home tab binds to (Robolectric starts no bound service by itself). */
    public static void watchServiceBound() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, KCTService.class),
                Robolectric.buildService(KCTService.class).create().get().onBind(null));
    }

    /** Starts the server (once per JVM) with its seed data back, signs the user in and points ARouter at this test. */
    public static ReplacementServer start(UserData user) {
        ReplacementServer server = ReplacementServer.start();
        server.state().reset();
        signIn(server);
        Global.INSTANCE.setUserdata(user);
        ARouterApp.useCurrent();
        return server;
    }
}
