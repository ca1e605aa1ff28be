package com.mitano.m2m.cards;

import static com.mitano.m2m.cards.P04Support.open;
import static com.mitano.m2m.core.Waits.until;
import static com.mitano.m2m.core.Waits.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.ConnectionSpeedActivity;
import com.mitano.m2m.activity.device.DeviceActivity;
import com.mitano.m2m.activity.device.DeviceTwoActivity;
import com.mitano.m2m.activity.device.DeviceXinXunActivity;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.net.data.DeviceData;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J29-J31: the speed test and the card-pool routers, with the device data the server holds. */
@RunWith(RobolectricTestRunner.class)
public class RouterScreensTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = P04Support.start();
    }

    /** The device record the look-up hands to a router screen (as the look-up's server sends it). */
    static DeviceData device(int type, String number) throws Exception {
        String json = "{\"type\":" + type + ",\"flag\":true,\"new_type_yuntu\":1,"
                + "\"card\":{\"iccid\":\"" + number + "\",\"status\":1,\"auth_status\":3,\"source\":0},"
                + "\"data\":{\"msisdn\":\"1440000000101\",\"day\":120,\"total\":30720,\"used\":2048,"
                + "\"expired_at\":\"2099-12-31 23:59:59\",\"bind_plans\":[],\"bindIccids\":[{\"bind_iccid\":\"" + number + "\",\"source\":0}]}}";
        return new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).readValue(json, DeviceData.class);
    }

    /** J29: a speed test downloads the test file and reports its result to the server. */
    @Test
    public void speedTestReportsItsResult() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ARouter.getInstance().build("/app/ConnectionSpeed").withInt("task_id", 7).navigation();
        ConnectionSpeedActivity activity = open(ConnectionSpeedActivity.class);
        activity.findViewById(R.id.cv_start).performClick();
        until("the result upload", () -> server.state().list("P04", "speedTests").size() == 1);
        JsonNode result = server.state().list("P04", "speedTests").get(0);
        assertEquals("13800000000", result.path("deviceId").asText());
        assertEquals("1", result.path("operator").asText());
    }

    /** J30: the MiFi screen shows the Wi-Fi of its device as the card pool reports it. */
    @Test
    public void mifiShowsItsDevice() throws Exception {
        DeviceActivity.startAction(device(2, "89860000000000000101"), new CardAuth());
        DeviceActivity activity = open(DeviceActivity.class);
        until("MiFi-0101", () -> withText(activity.getWindow().getDecorView(), "MiFi-0101") != null);
        assertNotNull(withText(activity.getWindow().getDecorView(), "89860000000000000101"));
    }

    /** J31: the Yuntu and XinXun routers show their state (look-up types 7 and 5). */
    @Test
    public void routersShowTheirState() throws Exception {
        DeviceXinXunActivity.startDeviceXinXun(device(7, "89860000000000000401"), new CardAuth(), "863000000000401");
        DeviceXinXunActivity xinxun = open(DeviceXinXunActivity.class);
        until("XinXun-0401", () -> withText(xinxun.getWindow().getDecorView(), "XinXun-0401") != null);

        DeviceTwoActivity.start(device(5, "89860000000000000301"), new CardAuth(), "89860000000000000301");
        DeviceTwoActivity yuntu = open(DeviceTwoActivity.class);
        until("在线", () -> withText(yuntu.getWindow().getDecorView(), "在线") != null);
    }
}
