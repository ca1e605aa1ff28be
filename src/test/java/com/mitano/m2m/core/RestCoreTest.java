/*
 * Exercises the app's network layer against the replacement server with a signed-in user. Calls
 * made through ApiServiceManager are checked for host, token, signature, body and error code as
 * the server recorded them. The hand-built OkHttp clients add ServerRedirect first, so that
 * requests to the hosts the code names reach the replacement server. One further interceptor then
 * sits before the server in each client: the monitor one on form, multipart and JSON posts, or the
 * error one on a 404.
 */
package com.mitano.m2m.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.intercepter.ErrorResponseInterceptor;
import com.mitano.m2m.intercepter.MonitorInterceptor;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.ServerRedirect;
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

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** J07: the REST core reaches the replacement server through the base-URL setting, signed and with the user's token. */
@RunWith(RobolectricTestRunner.class)
public class RestCoreTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = ReplacementServer.start();
        server.state().reset();
        // Signing in after the reset sets up the token that the Authorization check expects and
        // that the expired-token test replaces.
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
        // The query is copied into a sorted map and sign is removed, leaving exactly what the
        // signature covers, in key order.
        TreeMap<String, String> params = new TreeMap<>(sent.query());
        String sign = params.remove("sign");
        assertNotNull(params.get("nonce"));
        // The expected sign is SignDigest over the sorted query string with the app's fixed secret
        // appended, and a nonce must be among the signed parameters.
        assertEquals(SignDigest.digest(MapUtils.buildQueryString(params) + "YOUR_APP_SECRET"), sign);
    }

    @Test
    public void anExpiredTokenIsReported() {
        com.mitano.m2m.utils.Global.INSTANCE.setToken("tk-unknown-token");
        HttpResult<UserData> result = ApiServiceManager.getSharedInstance().getUcService().getUserInfo().blockingFirst();
        // The unknown token comes back as error 11002 inside the normal wrapper, which
        // blockingFirst returns rather than throwing.
        assertEquals(11002, result.getError());
    }

    /** A client with the camera service's interceptor behind the base-URL setting (the service's own POSTs all declare JSON). */
    private static void sendToMonitor(Request.Builder request) throws IOException {
        // The response is closed at once, since the tests check only the server's record of the
        // request.
        new OkHttpClient.Builder().addInterceptor(new ServerRedirect()).addInterceptor(new MonitorInterceptor()).build()
                .newCall(request.build()).execute().close();
    }

    @Test
    public void monitorFormRequestsGoOutSigned() throws IOException {
        sendToMonitor(new Request.Builder().url("https://watch.example/monitor_family/create_family")
                .post(new FormBody.Builder().add("userId", "100001").add("familyName", "新家").build()));
        ServerRequest sent = server.lastRequest("/monitor_family/create_family");
        assertEquals("新家", sent.form().get("familyName"));
        assertNotNull(sent.form().get("sign"));
        // The same sign must be sent in the form and in the query string.
        assertEquals(sent.query().get("sign"), sent.form().get("sign"));
    }

    @Test
    public void monitorMultipartRequestsCarryTheSigningParts() throws IOException {
        sendToMonitor(new Request.Builder().url("https://watch.example/monitor_room/create_room")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("roomName", "客厅").build()));
        ServerRequest sent = server.lastRequest("/monitor_room/create_room");
        // The multipart body is read as text and searched for part names, since the sign travels
        // as a part of its own.
        String text = new String(sent.body(), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("name=\"roomName\"") && text.contains("name=\"sign\""));
        // The nonce is sent both in the query and as a header, and the two must be equal.
        assertEquals(sent.query().get("nonce"), sent.header("nonce"));
    }

    @Test
    public void aMonitorPostKeepsTheQueryOfItsUrl() throws IOException {
        RequestBody json = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"setType\":\"light\",\"value\":\"1\"}");
        sendToMonitor(new Request.Builder().url("https://watch.example/device/set_device?deviceName=cam-none").post(json));
        ServerRequest sent = server.lastRequest("/device/set_device");
        // The URL's own deviceName must survive the interceptor adding sign to the query.
        assertEquals("cam-none", sent.query().get("deviceName"));
        assertNotNull(sent.query().get("sign"));
    }

    @Test
    public void anEncryptedArrayBodyStaysJson() {
        RequestBody array = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "[{\"userId\":\"100001\"},{\"userId\":\"100002\"}]");
        ApiServiceManager.getSharedInstance().getUdeviceService().getUploadDeviceType(array).blockingFirst();
        JsonNode sent = server.lastRequest("/user_devices/getUploadDeviceType").json();
        assertNotNull(sent);
        // After the service's encryption step, the body must still arrive as a two-element JSON
        // array, with 100002 in its second element.
        assertEquals(2, sent.size());
        assertEquals("100002", sent.get(1).path("userId").asText());
    }

    @Test
    public void anErrorPageIsPassedOnAsItCame() throws IOException {
        // With no monitor interceptor in the client, the error interceptor alone must pass on the
        // 404 and its body text unchanged.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerRedirect()).addInterceptor(new ErrorResponseInterceptor()).build();
        try (Response response = client.newCall(new Request.Builder().url("https://accounts.example/img/none.png").build()).execute()) {
            assertEquals(404, response.code());
            assertEquals("no picture none.png", response.body().string());
        }
    }
}
