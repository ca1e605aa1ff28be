package com.mitano.m2m.core;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.SPUtils;

/** Puts the seed user's session in place, as a sign-in leaves it: a token the server knows, saved by the app. */
final class SignedInUser {
    static final String TOKEN = "tk-test-session-100001";

    private SignedInUser() {
    }

    static void signIn(ReplacementServer server) {
        ((ObjectNode) server.state().section("P01").with("tokens")).put(TOKEN, "100001");
        SPUtils.INSTANCE.putString("token", TOKEN);
        Global.INSTANCE.setToken(TOKEN);
    }
}
