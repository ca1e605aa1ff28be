package com.mitano.m2m.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.server.ServerRequest;
import com.mitano.m2m.utils.MapUtils;
import com.mitano.m2m.utils.SignDigest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeMap;

/** J07: the REST core reaches the replacement server through the base-URL setting, signed and with the user's token. */
@RunWith(RobolectricTestRunner.class)
public class RestCoreTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = ReplacementServer.start();
        server.state().reset();
        SignedInUser.signIn(server);
    }

    @Test
    public void accountServiceAnswersTheSignedInUser() {
        HttpResult<UserData> result = ApiServiceManager.getSharedInstance().getUcService().getUserInfo().blockingFirst();
        assertEquals(0, result.getError());
        assertEquals("100001", result.getData().getId());

        ServerRequest sent = server.lastRequest("/v2/user/info");
        assertEquals("accounts.example", sent.host());           // the host the code names
        assertEquals(SignedInUser.TOKEN, sent.header("Authorization"));
    }

    @Test
    public void requestsAreSignedOverTheirParameters() {
        ApiServiceManager.getSharedInstance().getUcService().eventStatus().blockingFirst();
        ServerRequest sent = server.lastRequest("/v2/user/event-status");
        TreeMap<String, String> params = new TreeMap<>(sent.query());
        String sign = params.remove("sign");
        assertNotNull(params.get("nonce"));
        assertEquals(SignDigest.digest(MapUtils.buildQueryString(params) + "YOUR_APP_SECRET"), sign);
    }

    @Test
    public void anExpiredTokenIsReported() {
        com.mitano.m2m.utils.Global.INSTANCE.setToken("tk-unknown-token");
        HttpResult<UserData> result = ApiServiceManager.getSharedInstance().getUcService().getUserInfo().blockingFirst();
        assertEquals(11002, result.getError());
    }
}
